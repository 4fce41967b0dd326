/*
 * Implements an edge swipe that closes one Activity. handleTouchEvent is fed every event from the
 * Activity's dispatchTouchEvent. A down inside the left edge starts tracking. A mostly horizontal
 * move past the touch slop turns it into a drag that shifts the DecorView's first child by the
 * finger offset. Up or cancel hands off to settle, which animates that view either off to the
 * right and then finishes the Activity, or back to zero. The tracking, dragging, downX, downY and
 * velocityTracker fields carry one gesture's state between calls and are reset on down, up and
 * cancel.
 */
package com.norrolio.arad.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑返回：从屏幕左边缘向右拖动时界面跟随手指移动，松手时超过三分之一宽度（或向右快速滑动）
 * 就关闭 Activity，否则弹回。
 * <p>
 * 开关随时可以切换，在每次触摸开始时读取，所以在 setContentView 之前关闭同样有效。
 */
final class SlideBackHelper {

    /** 左边缘可触发的宽度，单位 dp */
    private static final int EDGE_SIZE_DP = 20;

    /** 动画时长 */
    private static final long ANIM_DURATION = 200L;

    private final Activity activity;
    private final int edgeSize;
    private final int touchSlop;
    private final int minFlingVelocity;

    private boolean enabled = true;

    /** 按下点在左边缘内，可能开始拖动 */
    private boolean tracking;
    /** 正在拖动 */
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    SlideBackHelper(Activity activity) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds dp to pixels: at density 2.0 this gives 20 * 2 + 0.5 = 40.5, truncated to 40 px.
        this.edgeSize = (int) (EDGE_SIZE_DP * density + 0.5f);
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        this.touchSlop = configuration.getScaledTouchSlop();
        // Eight times the platform minimum, so only a clearly fast rightward flick closes the
        // screen without reaching the one-third distance.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling in the middle of a drag snaps the view back instead of leaving it shifted; the
        // flags and tracker are cleared so the next gesture starts fresh.
        if (!enabled) {
            if (dragging) {
                settle(false);
            }
            tracking = false;
            dragging = false;
            recycleTracker();
        }
    }

    boolean isEnabled() {
        return enabled;
    }

    /**
     * 处理一个触摸事件，返回 true 表示事件已被侧滑消费，不再分发给界面
     */
    boolean handleTouchEvent(MotionEvent ev) {
        // While disabled and not dragging, every event passes straight through to the Activity.
        if (!enabled && !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Tracking also needs a view to move; the down itself is never consumed, so the
                // touched child still receives it.
                tracking = enabled && ev.getX() <= edgeSize && getMovingView() != null;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                recycleTracker();
                if (tracking) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging) {
                    // A drag starts only for a rightward move beyond the slop that is larger than
                    // the vertical offset; with a 16 px slop, dx 30 and dy 10 starts one, while dx
                    // 10 and dy 20 ends tracking.
                    if (dx > touchSlop && dx > Math.abs(dy)) {
                        dragging = true;
                        cancelChildren(ev);
                    } else if (Math.abs(dy) > touchSlop) {
                        // 竖直方向的滑动，不是侧滑
                        tracking = false;
                        recycleTracker();
                        return false;
                    } else {
                        return false;
                    }
                }
                View view = getMovingView();
                if (view != null) {
                    // Clamped at 0 so moving back past the start point never shifts the screen to
                    // the left.
                    view.setTranslationX(Math.max(0f, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The result reports whether a drag was active, so the up or cancel that ends a
                // drag is consumed; the children were already cancelled when it began.
                boolean wasDragging = dragging;
                if (wasDragging) {
                    boolean close = false;
                    View moving = getMovingView();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && moving != null) {
                        float xVelocity = 0f;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                            velocityTracker.computeCurrentVelocity(1000);
                            xVelocity = velocityTracker.getXVelocity();
                        }
                        // Closes past one third of the width or on a fast enough rightward fling;
                        // a 1080 px wide view closes once translated beyond 360 px, while a cancel
                        // never closes.
                        close = moving.getTranslationX() > moving.getWidth() / 3f
                                || xVelocity > minFlingVelocity;
                    }
                    // Combining with enabled keeps a disabled helper from finishing the Activity.
                    settle(close && enabled);
                }
                tracking = false;
                dragging = false;
                recycleTracker();
                return wasDragging;
            default:
                return dragging;
        }
    }

    /**
     * 拖动开始后，让界面取消正在处理的触摸
     */
    private void cancelChildren(MotionEvent ev) {
        // Sends a copy of the event as ACTION_CANCEL straight to the window's view tree, bypassing
        // this helper, so a child that took the down, such as a pressed button or a scrolling
        // list, stops handling it.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        activity.getWindow().superDispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void settle(final boolean close) {
        final View view = getMovingView();
        if (view == null) {
            if (close) {
                finishActivity();
            }
            return;
        }
        float target = close ? view.getWidth() : 0f;
        // Cancels any running settle animation so two animations do not compete over translationX.
        view.animate().cancel();
        view.animate()
                .translationX(target)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A ViewPropertyAnimator keeps its listener across animations of the same
                        // view, so it is cleared here before any later animation runs.
                        view.animate().setListener(null);
                        if (close) {
                            finishActivity();
                        }
                    }
                })
                .start();
    }

    private void finishActivity() {
        if (!activity.isFinishing()) {
            activity.finish();
            // Drops the window exit animation, since the view has already slid off screen.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 跟随手指移动的视图：DecorView 的第一个子视图（整个界面）
     */
    private View getMovingView() {
        if (activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().peekDecorView();
        if (decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0) {
            return ((ViewGroup) decor).getChildAt(0);
        }
        return null;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
