/*
 * Crops the middle square out of a bitmap and paints it through a circle into a pooled or new
 * ARGB_8888 bitmap whose side is the source's shorter side.
 */
package com.norrolio.l4_bottom_tab.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 变换: 居中裁剪成正方形后画成圆形 (头像用), 圆外透明.
 */
public class CircleTransformation extends BitmapTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // A zero-sized source is returned as it is, since a bitmap with a side of 0 cannot be
        // created.
        if (size <= 0) {
            return toTransform;
        }

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        } else {
            // A pooled bitmap may still hold old pixels; clearing it to transparent keeps the area
            // outside the circle empty.
            result.eraseColor(0);
        }

        // 原图的中间部分对齐到结果的 (0,0)
        float dx = (size - toTransform.getWidth()) / 2f;
        float dy = (size - toTransform.getHeight()) / 2f;
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(dx, dy);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);

        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return "com.norrolio.l4_bottom_tab.support.CircleTransformation";
    }
}
