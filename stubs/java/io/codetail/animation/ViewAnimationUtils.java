// Stand-in for CircularReveal 2.x (io.codetail.animation.ViewAnimationUtils): a circular reveal of
// a view. Like the library on Android 5+, it hands on to the framework's
// android.view.ViewAnimationUtils; where the framework animator can't be made (no render thread),
// it falls back to a ValueAnimator that grows a round outline clip from startRadius to endRadius.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆形揭露动画
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /**
     * @param centerX     圆心 x（相对 view）
     * @param centerY     圆心 y（相对 view）
     * @param startRadius 起始半径
     * @param endRadius   结束半径
     */
    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        try {
            return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        } catch (RuntimeException | LinkageError e) {
            return outlineReveal(view, centerX, centerY, startRadius, endRadius);
        }
    }

    private static Animator outlineReveal(final View view, final int cx, final int cy, float startRadius, float endRadius) {
        final float[] radius = {startRadius};
        final ViewOutlineProvider oldProvider = view.getOutlineProvider();
        final boolean oldClip = view.getClipToOutline();
        final ViewOutlineProvider circle = new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int r = Math.round(radius[0]);
                outline.setOval(cx - r, cy - r, cx + r, cy + r);
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(startRadius, endRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius[0] = (Float) animation.getAnimatedValue();
                view.invalidateOutline();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setOutlineProvider(circle);
                view.setClipToOutline(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setOutlineProvider(oldProvider);
                view.setClipToOutline(oldClip);
            }
        });
        return animator;
    }
}
