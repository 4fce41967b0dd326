/*
 * Empties the app's internal cache directory, and the external cache directory too when storage is
 * mounted. It deletes every child recursively but keeps each cache directory itself.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除应用的缓存目录.
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * 清除 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 外部存储已挂载时, 清除外部存储上的 cache 目录 (Android/data/包名/cache) 下的内容
     */
    public static void cleanExternalCache(Context context) {
        // When external storage is not mounted, the external cache directory is not touched.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录里的所有文件和子目录, 目录本身保留.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be listed; nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied before its own delete, because File.delete fails on a
                // non-empty directory. Delete results are ignored, so entries that cannot be
                // removed stay without any report.
                deleteContents(child);
            }
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }
}
