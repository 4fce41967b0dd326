/*
 * Drives the pull-to-refresh header from the library's UI callbacks. On every position change,
 * onUIPositionChange scales the top image, rotates the progress icon and fades the listed views by
 * the pulled distance. onUIRefreshBegin replaces the manual rotation with an infinite rotate
 * animation. onUIRefreshComplete and onUIReset stop that animation, and reset also restores
 * rotation, scale and alpha. The refreshing flag is the state these callbacks share.
 */
package com.norrolio.l4_bottom_tab.util;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新时的头部动画:
 * <ul>
 * <li>zoomTarget (顶部大图) 随下拉距离从顶边往下放大, 正好填满拉开的空白;</li>
 * <li>progress (可以为 null) 随下拉转动, 刷新中一直旋转, 刷新结束停下;</li>
 * <li>fadeViews 随下拉逐渐变透明, 拉到刷新位置时完全透明.</li>
 * </ul>
 * 回到起点时全部复原.
 */
public class PtrAnimHelper implements PtrUIHandler {

    /**
     * 下拉 1px 时 progress 转过的角度
     */
    private static final float DEGREE_PER_PX = 1.5f;
    private static final long ROTATE_DURATION = 800;

    @Nullable
    private final ImageView progress;
    private final View zoomTarget;
    private final int zoomTargetHeight;
    private final View[] fadeViews;

    /**
     * True between refresh begin and complete. While it is set, position changes leave the
     * progress icon's rotation to the animation.
     */
    private boolean refreshing;

    public PtrAnimHelper(@Nullable ImageView progress, View zoomTarget, int zoomTargetHeight, View... fadeViews) {
        this.progress = progress;
        this.zoomTarget = zoomTarget;
        this.zoomTargetHeight = zoomTargetHeight;
        // A null varargs array becomes empty, so setFadeAlpha can loop without a null check.
        this.fadeViews = fadeViews == null ? new View[0] : fadeViews;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refreshing = false;
        stopRotate();
        if (progress != null) {
            progress.setRotation(0);
        }
        if (zoomTarget != null) {
            zoomTarget.setScaleX(1);
            zoomTarget.setScaleY(1);
        }
        setFadeAlpha(1);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        refreshing = false;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        if (progress != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(ROTATE_DURATION);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            progress.startAnimation(rotate);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        refreshing = false;
        stopRotate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Negative positions are clamped to 0, so scale, rotation and fade never pass their
        // resting values.
        int posY = Math.max(0, ptrIndicator.getCurrentPosY());

        if (zoomTarget != null && zoomTargetHeight > 0) {
            // The image grows by exactly the pulled distance. With height 300 and posY 150, scale
            // is 1.5, so the image becomes 450 tall and fills the 150px gap.
            float scale = 1 + (float) posY / zoomTargetHeight;
            zoomTarget.setPivotX(zoomTarget.getWidth() / 2f);
            // With the pivot on the top edge, all growth goes downward; the horizontal pivot keeps
            // the image centred.
            zoomTarget.setPivotY(0);
            zoomTarget.setScaleX(scale);
            zoomTarget.setScaleY(scale);
        }

        if (progress != null && !refreshing) {
            // Pulling 120px turns the icon 180 degrees.
            progress.setRotation(posY * DEGREE_PER_PX);
        }

        int offsetToRefresh = ptrIndicator.getOffsetToRefresh();
        // The fade fraction reaches 1 at the refresh offset and is clamped there. With offset 200,
        // posY 100 gives alpha 0.5 and posY 300 gives 0. A non-positive offset leaves the views
        // opaque.
        float fraction = offsetToRefresh > 0 ? Math.min(1f, (float) posY / offsetToRefresh) : 0;
        setFadeAlpha(1 - fraction);
    }

    private void stopRotate() {
        if (progress != null) {
            progress.clearAnimation();
        }
    }

    private void setFadeAlpha(float alpha) {
        for (View v : fadeViews) {
            if (v != null) {
                v.setAlpha(alpha);
            }
        }
    }
}
