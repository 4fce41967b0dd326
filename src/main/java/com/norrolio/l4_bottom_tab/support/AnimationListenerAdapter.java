/*
 * Each callback body is empty, so a subclass that overrides only onAnimationEnd leaves start and
 * repeat events ignored.
 */
package com.norrolio.l4_bottom_tab.support;

import android.view.animation.Animation;

/**
 * {@link Animation.AnimationListener} 的空实现, 子类只覆写需要的回调.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
