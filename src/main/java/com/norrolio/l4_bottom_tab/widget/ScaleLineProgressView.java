/*
 * Draws a ring of radial tick marks, with a foreground run of ticks that shows a fraction, plus a
 * looping scan mode. XML attributes set the tick count, the tick length as a fraction of the
 * radius, the two colors and the starting percent. onSizeChanged derives the radius, the ring's
 * top offset and the stroke widths, and onDraw uses them. Each frame paints every background tick
 * by rotating the canvas about the center, then paints the first percent × count foreground ticks.
 * startScanAnimation drives setPercent from 0 to 1 in a loop and makes the ticks fade from
 * transparent to the foreground color. stopScanAnimation resets that state.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norrolio.l4_bottom_tab.R;

/**
 * 刻度线圆环进度圆
 */

public class ScaleLineProgressView extends View {

    /**
     * Blends ARGB colors for the scan gradient; one instance is reused on every draw.
     */
    ArgbEvaluator evaluator = new ArgbEvaluator();
    int transparentColor = Color.parseColor("#00ffffff");
    /**
     * Set by startScanAnimation and cleared by stopScanAnimation. While true, onDraw colors ticks
     * with a gradient instead of a solid color.
     */
    boolean scanMode = false;

    /**
     * 半径的百分比
     */
    private float mScaleLineRatio;

    /**
     * 背景刻度线画笔
     */
    private Paint mBgScaleLinePaint;

    /**
     * 前景刻度线画笔
     */
    private Paint mFgScaleLinePaint;

    /**
     * 刻度线数量
     */
    private int mScaleLineNum = 200;

    /**
     * 刻度线实际长度
     */
    private float mScaleLength;

    /**
     * 背景刻度线颜色
     */
    private int mBgScaleLineColor;

    /**
     * 前景刻度线颜色
     */
    private int mFgScaleLineColor;

    /**
     * Fraction of the ring to fill, normally 0 to 1. The tick count is truncated: with 100 ticks,
     * 0.257 fills 25.
     */
    private float mPercent;
    /**
     * Distance from the view's top edge to the square that holds the ring. Of the four offsets,
     * only this one is read when drawing.
     */
    private float mPaddingTop;
    private float mPaddingLeft;
    private float mPaddingRight;
    private float mPaddingBottom;

    public ScaleLineProgressView(Context context) {
        this(context, null);
    }

    public ScaleLineProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLineProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleLineProgressView, defStyleAttr, 0);
        // Indices 0 to 4 are positions in the ScaleLineProgressView styleable array. The default
        // of 100 replaces the field's initial value of 200.
        mScaleLineNum = a.getInteger(0, 100);
        // Example: a ratio of 0.12 with a radius of 400 gives ticks 48 px long.
        mScaleLineRatio = a.getFloat(1, 0.12f);
        mBgScaleLineColor = a.getColor(3, Color.GRAY);
        mFgScaleLineColor = a.getColor(4, Color.DKGRAY);
        mPercent = a.getFloat(2, 0);
        a.recycle();
        mBgScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgScaleLinePaint.setStyle(Paint.Style.STROKE);
        mBgScaleLinePaint.setColor(mBgScaleLineColor);
        mFgScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFgScaleLinePaint.setStyle(Paint.Style.STROKE);
        mFgScaleLinePaint.setColor(mFgScaleLineColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量尺寸
     */
    private int measureDimension(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // 800 px is the fallback when the parent gives no exact size. Under AT_MOST it is
            // capped by the offered size, so an offer of 500 gives 500.
            result = 800;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the smaller content dimension. The division is done on ints before
        // conversion to float, so odd sizes lose the half pixel: content of 801 × 601 gives 300.
        float mRadius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2;
        // Centers the ring's square. With w = 800, radius 300 and no padding, the offset is 400 −
        // 300 = 100.
        mPaddingLeft = w / 2 - mRadius + getPaddingLeft();
        mPaddingTop = h / 2 - mRadius + getPaddingTop();
        mPaddingRight = mPaddingLeft;
        mPaddingBottom = mPaddingTop;
        mScaleLength = mRadius * mScaleLineRatio;
        // Stroke width scales with the radius: 0.012 × 300 = 3.6 px.
        mBgScaleLinePaint.setStrokeWidth(0.012f * mRadius);
        mFgScaleLinePaint.setStrokeWidth(0.012f * mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制刻度线
        drawScaleLine(canvas);
    }

    /**
     * 绘制刻度线
     */
    private void drawScaleLine(Canvas canvas) {
        // save and restore undo the accumulated rotations, so the next frame starts unrotated.
        canvas.save();
        float rotateDegrees = 360.0f / mScaleLineNum;
        for (int i = 0; i < mScaleLineNum; i++) {
            // Each tick runs along the vertical center line, from one tick length to two tick
            // lengths below the ring's top. Rotating about the view center places all the others.
            canvas.drawLine(getWidth() / 2, mPaddingTop + mScaleLength, getWidth() / 2, mPaddingTop + mScaleLength * 2, mBgScaleLinePaint);
            // After mScaleLineNum rotations the total is 360°, so the canvas is back at its
            // starting angle before the foreground pass.
            canvas.rotate(rotateDegrees, getWidth() / 2, getHeight() / 2);
        }
        int count = (int) (mScaleLineNum * mPercent);
        // The repeating animator drops percent from near 1 back to 0. A count below the highest
        // count seen so far marks the end of the first lap. After that, fullScan stays true until
        // stopScanAnimation.
        if (scanMode && count < mMaxScaleNum) {
            fullScan = true;
        } else if (scanMode) {
            mMaxScaleNum = count;
        }
        if (fullScan) {
            // Turns to the current position, then draws every tick. The tick there (i = 0) is
            // transparent, and color builds clockwise up to the tick just behind it at i = num −
            // 1. The brightest tick therefore leads, with a fading trail around the whole ring.
            canvas.rotate(count * rotateDegrees, getWidth() / 2, getHeight() / 2);
            for (int i = 0; i < mScaleLineNum; i++) {
                // Example: with 100 ticks, tick 0 is fully transparent and tick 50 is halfway to
                // the foreground color.
                Integer color = (Integer) evaluator.evaluate(i / (float) mScaleLineNum, transparentColor, mFgScaleLineColor);
                mFgScaleLinePaint.setColor(color);
                canvas.drawLine(getWidth() / 2, mPaddingTop + mScaleLength, getWidth() / 2, mPaddingTop + mScaleLength * 2, mFgScaleLinePaint);
                canvas.rotate(rotateDegrees, getWidth() / 2, getHeight() / 2);
            }
        } else {
            if (!scanMode) {
                // Restores the solid color, since scan drawing overwrites the color on the shared
                // paint.
                mFgScaleLinePaint.setColor(mFgScaleLineColor);
            }
            for (int i = 0; i < count; i++) {
                if (scanMode) {
                    // Before the first lap completes, the fade covers only the filled ticks:
                    // transparent at tick 0, close to full color at count − 1. The loop body runs
                    // only when count > 0, so the division is never by zero.
                    Integer color = (Integer) evaluator.evaluate(i / (float) count, transparentColor, mFgScaleLineColor);
                    mFgScaleLinePaint.setColor(color);
                }
                canvas.drawLine(getWidth() / 2, mPaddingTop + mScaleLength, getWidth() / 2, mPaddingTop + mScaleLength * 2, mFgScaleLinePaint);
                canvas.rotate(rotateDegrees, getWidth() / 2, getHeight() / 2);
            }
        }
        canvas.restore();
    }

    /**
     * 设置当前进度值
     *
     * @param percent 当前百分比的值
     */
    public void setPercent(final float percent) {
        // ObjectAnimator also calls this setter through the property name "percent", so every
        // animation frame triggers a redraw.
        mPercent = percent;
        invalidate();
    }

    /**
     * 获取当前进度值
     *
     * @return 当前百分比的值
     */
    public float getPercent() {
        return mPercent;
    }

    /**
     * 设置背景刻度线颜色
     *
     * @param bgScaleLineColor 背景刻度线颜色
     */
    public void setBgScaleLineColor(int bgScaleLineColor) {
        mBgScaleLineColor = bgScaleLineColor;
        mBgScaleLinePaint.setColor(bgScaleLineColor);
        invalidate();
    }

    /**
     * 获取背景刻度线颜色
     *
     * @return 背景刻度线颜色
     */
    public int getBgScaleLineColor() {
        return mBgScaleLineColor;
    }

    /**
     * 设置前景刻度线颜色
     *
     * @param fgScaleLineColor 前景刻度线颜色
     */
    public void setFgScaleLineColor(int fgScaleLineColor) {
        mFgScaleLineColor = fgScaleLineColor;
        mFgScaleLinePaint.setColor(fgScaleLineColor);
        invalidate();
    }

    /**
     * 获取前景刻度线颜色
     *
     * @return 前景刻度线颜色
     */
    public int getFgScaleLineColor() {
        return mFgScaleLineColor;
    }

    ObjectAnimator objectAnimator;
    boolean fullScan;
    /**
     * Highest tick count seen during scan mode; a drop below it signals that a lap has wrapped.
     */
    int mMaxScaleNum;

    public void startScanAnimation(long duration) {
        if (objectAnimator == null) {
            // The animator is built once and reused, so the duration passed on later calls has no
            // effect.
            objectAnimator = ObjectAnimator.ofFloat(this, "percent", 0.0f, 1f);
            objectAnimator.setDuration(duration);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Skips start while the animator is running, so a repeated call does not restart the sweep
        // from 0.
        if (!objectAnimator.isRunning()) {
            objectAnimator.start();
        }
        scanMode = true;
    }

    public void stopScanAnimation() {
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        scanMode = false;
        // Clearing fullScan and mMaxScaleNum makes the next scan begin again with the partial-fill
        // trail.
        fullScan = false;
        mMaxScaleNum = 0;
        mPercent = 0;
    }

}
