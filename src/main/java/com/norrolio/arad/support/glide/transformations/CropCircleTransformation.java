/*
 * Crops the centre square of a bitmap into a circle for Glide. transform takes the shorter side as
 * the square size and gets a size by size ARGB_8888 bitmap from Glide's pool, creating one if the
 * pool has none. It then draws a circle filled by a shader over the source, offset so the source's
 * centre lands in the square. getId gives Glide a stable key for caching the result.
 */
package com.norrolio.arad.support.glide.transformations;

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
 * Glide 变换：从图片中央裁出正方形，再裁成圆形（头像用），圆外透明。
 * {@code Glide.with(ctx).load(url).bitmapTransform(new CropCircleTransformation(ctx)).into(iv)}
 */
public class CropCircleTransformation extends BitmapTransformation {

    public CropCircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Zero-sized input is returned unchanged.
        if (size <= 0) {
            return toTransform;
        }
        // A 400 by 300 image gives size 300, dx 50 and dy 0, so source columns 50 to 349 fill the
        // square.
        int dx = (toTransform.getWidth() - size) / 2;
        int dy = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // 复用的位图可能有旧内容
        result.eraseColor(0);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // CLAMP repeats edge pixels for any sample outside the source, though the circle stays
        // inside it.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (dx != 0 || dy != 0) {
            // 把原图中央移到正方形里
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        // Anti-aliasing softens the edge; everything outside the circle keeps the transparent
        // colour erased above.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return "com.norrolio.arad.support.glide.transformations.CropCircleTransformation";
    }
}
