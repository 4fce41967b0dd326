/*
 * Fills its whole area with a top-to-bottom gradient of the colours last given to setColors. The
 * paint's shader is built lazily in onDraw and rebuilt only after the colours or the size change,
 * since either one marks it dirty.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * 从上到下的渐变色块 (卡片文字下面的底色). 颜色由 {@link #setColors(int...)} 给出,
 * 均匀分布; 只有一个颜色时是纯色, 没有颜色时什么也不画.
 */
public class RainbowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    /**
     * Set by setColors and onSizeChanged; onDraw then rebuilds the shader for the current height
     * and clears the flag.
     */
    private boolean shaderDirty = true;

    public RainbowView(Context context) {
        super(context);
    }

    public RainbowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainbowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 例如 (白, 浅蓝, 蓝): 顶部白色, 中间浅蓝, 底部蓝色.
     */
    public void setColors(@ColorInt int... colors) {
        // The array is cloned, so later changes to the caller's array have no effect; null clears
        // the colours.
        this.colors = colors == null ? new int[0] : colors.clone();
        shaderDirty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shaderDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a non-zero size, and nothing is drawn when there are
        // no colours.
        if (colors.length == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (shaderDirty) {
            if (colors.length == 1) {
                paint.setShader(null);
                paint.setColor(colors[0]);
            } else {
                // Null positions spread the colours evenly, so three colours sit at 0, half and
                // full height. CLAMP repeats the end colours outside that range.
                paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP));
            }
            shaderDirty = false;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
