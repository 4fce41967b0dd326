/*
 * Draws a smiley as a stroked arc plus two filled eyes, and while running spins the arc around the
 * face. A repeating ValueAnimator writes each value from 0 to 360 into rotateDegree and
 * invalidates the view. onDraw offsets the arc by that angle and draws the eyes only when the
 * angle is exactly 0. stop and detaching from the window both cancel and drop the animator; stop
 * also resets the angle so the resting face returns.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norrolio.l4_bottom_tab.R;

/**
 * 笑脸加载动画: 静止时是一张笑脸 (两只眼睛加一道向下弯的嘴),
 * {@link #start()} 后嘴巴沿着脸转圈, {@link #stop()} 后回到笑脸.
 */
public class SmileyLoadingView extends View {

    /**
     * 静止时嘴巴的起始角度 (0 度在 3 点钟方向, 顺时针)
     */
    private static final float MOUTH_START = 20f;
    /**
     * Starting at 20 degrees, the 140-degree arc ends at 160, passing through 90 at the bottom, so
     * it reads as a mouth.
     */
    private static final float MOUTH_SWEEP = 140f;
    /**
     * One full turn every 800 ms.
     */
    private static final long ROUND_DURATION = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF faceRect = new RectF();
    private final int defaultSize;
    private ValueAnimator animator;
    /**
     * Current arc offset in degrees, 0 at rest; onDraw treats exactly 0 as the signal to draw the
     * eyes.
     */
    private float rotateDegree;

    public SmileyLoadingView(Context context) {
        this(context, null);
    }

    public SmileyLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(context.getResources().getColor(R.color.smiley_loading_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        defaultSize = context.getResources().getDimensionPixelSize(R.dimen.smiley_loading_size);
    }

    /**
     * 开始转圈, 已在转时不变.
     */
    public void start() {
        // isStarted stays true while the previous animator runs, so repeated start calls keep a
        // single animator.
        if (animator != null && animator.isStarted()) {
            return;
        }
        // A new animator is built on each start, because stop and detach set the field to null.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateDegree = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 停止转圈, 回到笑脸.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Reset after cancelling: cancel leaves the last animated value in rotateDegree, and the
        // eyes would otherwise stay hidden.
        rotateDegree = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach ends the infinite animator and its invalidate calls. Unlike stop,
        // rotateDegree keeps its last value.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the default size plus padding for wrap_content, takes an exact spec as
        // given, and caps the size at an AT_MOST limit.
        int w = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The face fits the smaller content side and is centred along the other side.
        float size = Math.min(contentW, contentH);
        if (size <= 0) {
            return;
        }
        // Stroke and radius scale with size. Size 100 gives stroke 10 and r 40, so the stroke's
        // outer edge lies at 45, inside the 50 half-size.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        float r = size / 2f - stroke;
        faceRect.set(cx - r, cy - r, cx + r, cy + r);

        // 嘴巴
        canvas.drawArc(faceRect, MOUTH_START + rotateDegree, MOUTH_SWEEP, false, paint);

        // 眼睛只在静止时画, 转圈时嘴巴会经过眼睛的位置
        if (rotateDegree == 0) {
            // The style is saved and restored because the same paint draws the stroked arc on the
            // next frame.
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.FILL);
            // The eyes sit above centre, 45% of the radius to each side and 35% up, with a radius
            // of 0.8 stroke. With r 40 and stroke 10 they are at (±18, -14) with radius 8.
            float eyeDx = r * 0.45f;
            float eyeDy = r * 0.35f;
            float eyeR = stroke * 0.8f;
            canvas.drawCircle(cx - eyeDx, cy - eyeDy, eyeR, paint);
            canvas.drawCircle(cx + eyeDx, cy - eyeDy, eyeR, paint);
            paint.setStyle(style);
        }
    }
}
