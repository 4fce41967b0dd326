/*
 * Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush, not served by any registry; the real
 * one is a native push service): class cn.jpush.android.api.JPushInterface. It only keeps what it
 * is given (debug mode, the application context); no push service is started.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean debugMode;
    private static volatile Context appContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /**
     * 记下应用;本替身不连接推送服务器,也不会收到推送。
     */
    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
