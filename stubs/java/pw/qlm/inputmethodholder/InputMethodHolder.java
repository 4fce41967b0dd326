// Stand-in for InputMethodHolder (pw.qlm.inputmethodholder.InputMethodHolder). The library works
// around an InputMethodManager leak by hooking framework internals, which a JVM host has no need
// of; here init keeps the application context and release lets it go. Nothing reads a result.
package pw.qlm.inputmethodholder;

import android.content.Context;

/**
 * 输入法管理器持有者
 */
public final class InputMethodHolder {

    private static Context appContext;

    private InputMethodHolder() {
    }

    public static synchronized void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized void release() {
        appContext = null;
    }

    /** 是否已 init 且未 release */
    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}
