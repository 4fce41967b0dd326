/*
 * Shows short toasts from any thread, posting to the main looper when called from another thread.
 */
package com.norrolio.arad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示消息
 */
public class MessageUtils {

    private MessageUtils() {
    }

    /**
     * 显示短时间的 Toast；可以在任意线程调用，总在主线程显示
     */
    public static void showShortToast(Context context, final String message) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // The application context is preferred so a posted toast does not hold on to an Activity;
        // the given context is the fallback when it has none.
        final Context ctx = app != null ? app : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
