/*
 * Animation listener that restarts the finished animation on target until it has played
 * repeatCount times in total, or forever when repeatCount is Animation.INFINITE.
 */
package com.norrolio.l4_bottom_tab.support;

import android.view.View;
import android.view.animation.Animation;

public class AnimationRepeatHelper extends AnimationListenerAdapter {

    private int repeatCount;
    private View target;

    public AnimationRepeatHelper(View target){
        this.target = target;
        repeatCount = 1;
    }

    public AnimationRepeatHelper(View target, int repeatCount) {
        this.target = target;
        this.repeatCount = repeatCount;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        if (repeatCount == Animation.INFINITE) {
            target.startAnimation(animation);
        } else {
            // Example: repeatCount 3 restarts twice (3 to 2, then 2 to 1) and stops at 1. A value
            // of 0, 1 or another negative plays only once.
            if (repeatCount - 1 > 0) {
                target.startAnimation(animation);
                repeatCount--;
            }
        }
    }
}
