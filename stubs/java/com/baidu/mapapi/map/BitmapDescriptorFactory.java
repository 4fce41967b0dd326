// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory): builds marker
// images from a resource or from a view drawn into a Bitmap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

/**
 * BitmapDescriptor 工厂
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * 由资源创建；SDK 已初始化时立即解码，否则在地图首次绘制时解码。
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = SDKInitializer.getContext();
        if (context != null) {
            return new BitmapDescriptor(BitmapDescriptor.decode(context, resourceId));
        }
        return new BitmapDescriptor(resourceId);
    }

    /**
     * 把 View 按其自身大小测量、布局后画成位图（之后 View 的变化不再影响该位图）。
     */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            return null;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
