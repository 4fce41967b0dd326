/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): class com.qiniu.android.common.AutoZone. Instead of asking Qiniu which
 * region serves a bucket, it reads the upload endpoint of this machine from system properties:
 * l4.upload.url, default l4.url (default http://localhost:8080/) + "upload".
 */
package com.qiniu.android.common;

public final class AutoZone extends Zone {

    public static final AutoZone autoZone = new AutoZone();

    /**
     * 每次上传时读取,测试可以随时改系统属性。
     */
    @Override
    public String upUrl() {
        String url = System.getProperty("l4.upload.url");
        if (url == null || url.trim().isEmpty()) {
            String base = System.getProperty("l4.url", "http://localhost:8080/");
            url = base + (base.endsWith("/") ? "" : "/") + "upload";
        }
        return url.trim();
    }
}
