/*
 * Plays the added animations one after another. run starts the animation at currentIndex with
 * nextHelper as its listener, and nextHelper's end callback calls run again until the list is used
 * up. reset rewinds the index, so the next start replays from the first animation.
 */
package com.norrolio.l4_bottom_tab.support;

import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationQueue {

    private List<Animation> animationQueue = new ArrayList<>();
    private int currentIndex = 0;

    public void start() {
        run();
    }

    public void reset() {
        currentIndex = 0;
    }

    public void putAnimation(Animation animation) {
        animationQueue.add(animation);
    }

    private void run() {
        if (currentIndex < animationQueue.size()) {
            Animation anim = animationQueue.get(currentIndex);
            // This replaces any listener already set on the animation.
            anim.setAnimationListener(nextHelper);
            anim.start();
            currentIndex++;
        }
    }

    private Animation.AnimationListener nextHelper = new AnimationListenerAdapter() {

        @Override
        public void onAnimationEnd(final Animation animation) {
            run();
        }
    };
}
