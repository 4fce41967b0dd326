/*
 * Holds an ordered list of step descriptions for one view and plays them one after another on that
 * view's animator. start resets the cursor and calls runNext. runNext applies the next step's
 * settings, installs a listener for that step and starts it, and that listener's end callback
 * calls runNext again until the list is used up. Steps are only descriptions, so the same queue
 * can be started again from its first step.
 */
package com.norrolio.l4_bottom_tab.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个 view 上依次执行的几段属性动画: 上一段结束后才开始下一段.
 * <pre>
 * ViewPropertyAnimatorQueue.from(view)
 *         .newAnimation().translationX(0).setDuration(500)
 *         .newAnimation().setStartDelay(2000).translationX(100).setDuration(100)
 *         .start();
 * </pre>
 * 每一段的 listener 只收到这一段的回调. 某一段被取消时, 后面的不再执行.
 */
public class ViewPropertyAnimatorQueue {

    /**
     * 一段没有设置时长时用的时长
     */
    private static final long DEFAULT_DURATION = 300;

    private final View target;
    private final List<Animation> animations = new ArrayList<>();
    /**
     * Index of the step runNext will play next; it passes the last index once every step has run.
     */
    private int nextIndex;

    private ViewPropertyAnimatorQueue(View target) {
        this.target = target;
    }

    public static ViewPropertyAnimatorQueue from(View target) {
        return new ViewPropertyAnimatorQueue(target);
    }

    /**
     * 在队尾加一段新的动画并返回它.
     */
    public Animation newAnimation() {
        Animation animation = new Animation();
        animations.add(animation);
        return animation;
    }

    /**
     * 从第一段开始执行.
     */
    public void start() {
        nextIndex = 0;
        runNext();
    }

    private void runNext() {
        if (nextIndex >= animations.size()) {
            return;
        }
        // The post-increment advances the cursor before the animation runs, so the end callback
        // moves on to the following step.
        final Animation step = animations.get(nextIndex++);

        ViewPropertyAnimator animator = target.animate();
        // View.animate() returns the same animator for the view each time, so delay and duration
        // are set on every step; otherwise the values of the step before would carry over.
        animator.setStartDelay(step.startDelay);
        animator.setDuration(step.duration >= 0 ? step.duration : DEFAULT_DURATION);
        // A null value means the step leaves that property alone.
        if (step.translationX != null) {
            animator.translationX(step.translationX);
        }
        if (step.alpha != null) {
            animator.alpha(step.alpha);
        }
        // ViewPropertyAnimator 的 listener 是这个 view 共用的, 每一段都要重新设置
        animator.setListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (step.listener != null) {
                    step.listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                if (step.listener != null) {
                    step.listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (step.listener != null) {
                    step.listener.onAnimationEnd(animation);
                }
                // A canceled animator still reports onAnimationEnd after onAnimationCancel; the
                // flag keeps the chain from moving on in that case.
                if (!canceled) {
                    runNext();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (step.listener != null) {
                    step.listener.onAnimationRepeat(animation);
                }
            }
        });
        animator.start();
    }

    /**
     * 队列里的一段动画. 设置方法和 ViewPropertyAnimator 的同名方法一样.
     */
    public class Animation {

        private Float translationX;
        private Float alpha;
        /**
         * -1 marks an unset duration, which runNext replaces with DEFAULT_DURATION, so a step with
         * no setDuration lasts 300 ms.
         */
        private long duration = -1;
        private long startDelay = 0;
        private Animator.AnimatorListener listener;

        /**
         * Steps are made only through newAnimation, so each one is already in its queue's list.
         */
        private Animation() {
        }

        public Animation translationX(float value) {
            translationX = value;
            return this;
        }

        public Animation alpha(float value) {
            alpha = value;
            return this;
        }

        public Animation setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animation setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public Animation setListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 结束这一段, 开始描述下一段.
         */
        public Animation newAnimation() {
            return ViewPropertyAnimatorQueue.this.newAnimation();
        }

        /**
         * 开始执行整个队列.
         */
        public void start() {
            ViewPropertyAnimatorQueue.this.start();
        }
    }
}
