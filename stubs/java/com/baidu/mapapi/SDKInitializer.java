// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer). The real one loads the native
// map engine; here it only keeps the application context the other stand-ins need (e.g.
// BitmapDescriptorFactory.fromResource).
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图 SDK 初始化
 */
public class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context ctx) {
        if (ctx == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** 初始化时传入的应用 Context，未初始化时为 null */
    public static synchronized Context getContext() {
        return context;
    }
}
