/*
 * Hands objects between pages through one process-wide map: the sender stores an object and passes
 * the returned long key along, and the receiver redeems that key once. The store is in memory
 * only.
 */
package com.norrolio.l4_bottom_tab.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于页面间传递大数据而创立的一个数据管理类
 */

public class TransDataManager {
    private Map<Long, Object> datas = new ConcurrentHashMap<>();

    /**
     * The holder class is loaded on first call, so the single instance is created lazily.
     */
    public static TransDataManager getInstance() {
        return TransDataManager.InstanceHolder.instance;
    }


    /**
     * 将需要传递的数据放入该管理类,并获取到一个key值
     */
    public synchronized long putData(@NonNull Object data) {
        // The key is the current nanosecond clock reading, so it is only meaningful within this
        // process.
        long key = System.nanoTime();
        datas.put(key, data);
        return key;
    }

    /**
     * 根据key获取实例
     */
    @Nullable
    public <T> T popData(long key) {
        // The caller picks T through the assignment; if the stored object has a different type,
        // the unchecked cast fails there with a ClassCastException.
        T result = null;
        if (datas.containsKey(key)) {
            result = (T) datas.get(key);
            // Removing the entry makes each key single-use, so a second pop with the same key
            // returns null.
            datas.remove(key);
        }
        return result;
    }

    private static class InstanceHolder {
        private static TransDataManager instance = new TransDataManager();
    }

}
