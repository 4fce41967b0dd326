/*
 * Shows an image as a square, its height forced to its measured width, with its content clipped to
 * a rounded rectangle. The corner radius is read once from a dimension resource. Each size change
 * rebuilds the clip path over the full bounds, and each draw clips to that path before the image
 * is drawn.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norrolio.l4_bottom_tab.R;

/**
 * 正方形 (高 = 宽) 的圆角图片.
 */
public class SquareRoundImageView extends ImageView {

    /**
     * Rebuilt in onSizeChanged, so it always matches the current bounds: a view 300 px wide gets a
     * 300 by 300 rounded rectangle.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public SquareRoundImageView(Context context) {
        this(context, null);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = context.getResources().getDimension(R.dimen.square_round_image_radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first so getMeasuredWidth holds the width; the height spec it got is then
        // overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips clipping and draws as a plain image.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Restoring to this count keeps the clip from reaching anything drawn after onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
