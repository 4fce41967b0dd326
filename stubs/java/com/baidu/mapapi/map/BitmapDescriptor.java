// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): the image of a marker or
// of the own-position icon, kept as an Android Bitmap (no GL texture).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 地图上使用的位图
 */
public final class BitmapDescriptor {

    private Bitmap bitmap;
    /** 由资源创建且创建时还没有 Context 时，首次绘制时再解码 */
    private final int resId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /**
     * @return 位图；由资源创建、还未能解码时为 null
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    /** 取位图，必要时用给定 Context 解码资源 */
    Bitmap resolve(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            bitmap = decode(context, resId);
        }
        return bitmap;
    }

    static Bitmap decode(Context context, int resId) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bmp != null) {
            return bmp;
        }
        // 非位图资源（如 shape、vector）：画到位图上
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bmp));
        return bmp;
    }
}
