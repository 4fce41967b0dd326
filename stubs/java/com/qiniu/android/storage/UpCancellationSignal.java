/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): interface com.qiniu.android.storage.UpCancellationSignal, polled while
 * uploading; true stops the upload.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
