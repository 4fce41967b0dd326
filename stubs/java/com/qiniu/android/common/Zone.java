/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): class com.qiniu.android.common.Zone, where uploads are sent.
 */
package com.qiniu.android.common;

public abstract class Zone {

    /**
     * 上传地址(完整 URL)。
     */
    public abstract String upUrl();
}
