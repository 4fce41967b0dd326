/*
 * Stand-in for io.rong.imkit.RongContext of the RongCloud IMKit 2.x SDK (not served by any
 * registry): the kit's Context, made by RongIM.init from the application; null before init.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * IMKit 的 Context
 */
public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    /**
     * 每次 init 都换成当前的 application
     */
    static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        instance = new RongContext(app != null ? app : context);
    }

    public static synchronized RongContext getInstance() {
        return instance;
    }
}
