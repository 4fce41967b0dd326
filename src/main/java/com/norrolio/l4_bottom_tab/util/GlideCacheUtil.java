/*
 * Measures and clears Glide's on-disk image cache through one shared instance. getCacheSizeL sums
 * Glide's default disk-cache directory under the internal cache with the recursive getFolderSize.
 * The static getFormatSize turns that byte count into a label. clearImageDiskCache empties the
 * cache, moving the work off the main thread when needed.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存的大小和清理.
 */
public class GlideCacheUtil {

    /**
     * Eagerly created single instance; the class keeps no fields, so all calls share no state.
     */
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 清除 Glide 的磁盘缓存. Glide 要求在子线程里清, 在主线程调用时另开线程.
     */
    public void clearImageDiskCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide's clearDiskCache must not run on the main thread. On the main looper a new thread
        // does the work; on any other thread it runs synchronously on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * Glide 磁盘缓存目录 (cache/image_manager_disk_cache) 的大小, 单位字节.
     */
    public long getCacheSizeL(Context context) {
        return getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
    }

    /**
     * 文件或目录 (递归) 的大小, 单位字节. null 或不存在时为 0.
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // A directory whose children cannot be listed counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小: 不到 1KB 显示字节数 (如 "512B"), 其余保留两位小数, 例如 2621440 -> "2.50MB".
     */
    public static String getFormatSize(long size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024. For
        // example, 1536 gives kiloByte 1.5 and megaByte under 1, so the label is "1.50KB"; 0 gives
        // "0B".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024d;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString means HALF_UP rounding to two places acts on the printed
        // decimal, not on the binary expansion new BigDecimal(double) would give. toPlainString
        // keeps exponent notation out of the label.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
