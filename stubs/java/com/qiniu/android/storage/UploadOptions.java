/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): class com.qiniu.android.storage.UploadOptions, optional settings of one
 * upload.
 */
package com.qiniu.android.storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UploadOptions {

    /** 自定义变量,作为查询参数一起发给上传地址 */
    public final Map<String, String> params;
    /** 文件的 MIME 类型(可为 null) */
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(params));
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
