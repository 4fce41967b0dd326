/*
 * Wraps one SharedPreferences file with a lazily created, shared Editor. Each put goes to that
 * same editor. flush commits it and discards it, so the next put starts a new one. Reads always go
 * to the stored values.
 */
package com.norrolio.arad.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装：put... 返回自身以便链式调用，flush() 把这些修改写入磁盘。
 * 未 flush 的修改读不到。
 */
public class Preferences {

    private final SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public Preferences(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = sp.edit();
        }
        return editor;
    }

    public synchronized Preferences putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public synchronized Preferences putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    /**
     * 写入之前 put 的所有值（同步写入，进程重启后仍在）
     */
    public synchronized void flush() {
        if (editor != null) {
            // commit writes synchronously on the calling thread; when nothing was put since the
            // last flush, nothing is written.
            editor.commit();
            editor = null;
        }
    }

    /**
     * 不存在时返回空字符串
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
