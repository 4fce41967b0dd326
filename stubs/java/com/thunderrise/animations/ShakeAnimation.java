// Stand-in for thunderrise android-animations (com.thunderrise.animations.ShakeAnimation): shakes
// a view sideways (an ObjectAnimator on translationX), e.g. to point at an empty input.
package com.thunderrise.animations;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 左右抖动动画
 */
public class ShakeAnimation {

    private View view;
    private long duration = 300;
    private int repeatCount = 1;
    private int repeatMode = ValueAnimator.RESTART;

    private ShakeAnimation() {
    }

    public static ShakeAnimation create() {
        return new ShakeAnimation();
    }

    public ShakeAnimation with(View view) {
        this.view = view;
        return this;
    }

    /** 单次抖动的时长（毫秒） */
    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** ValueAnimator.RESTART (1) 或 ValueAnimator.REVERSE (2) */
    public ShakeAnimation setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public void start() {
        if (view == null) {
            throw new IllegalStateException("You have to set the view with with(View)");
        }
        float distance = 10 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0, distance, -distance, distance, -distance, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.start();
    }
}
