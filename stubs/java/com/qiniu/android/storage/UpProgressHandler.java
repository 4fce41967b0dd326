/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): interface com.qiniu.android.storage.UpProgressHandler, upload progress
 * reported on the main thread.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /**
     * @param percent 0.0 - 1.0
     */
    void progress(String key, double percent);
}
