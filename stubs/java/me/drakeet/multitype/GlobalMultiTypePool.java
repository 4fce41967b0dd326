/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.GlobalMultiTypePool, the process-wide type pool that
 * MultiTypeAdapter.applyGlobalMultiTypePool() copies into an adapter.
 */
package me.drakeet.multitype;

import android.support.annotation.NonNull;

/**
 * 全局类型池,通常在 Application 里注册所有列表都要用的类型(例如加载更多的 footer)。
 */
public final class GlobalMultiTypePool {

    private static final MultiTypePool pool = new MultiTypePool();

    private GlobalMultiTypePool() {
    }

    public static void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider provider) {
        pool.register(clazz, provider);
    }

    @NonNull
    static MultiTypePool getPool() {
        return pool;
    }
}
