/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): class com.qiniu.android.http.ResponseInfo, the outcome of one upload
 * request (HTTP status, or a negative code for errors found before or without an HTTP answer).
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public static final int ZeroSizeFile = -6;
    public static final int InvalidToken = -5;
    public static final int InvalidArgument = -4;
    public static final int InvalidFile = -3;
    public static final int Cancelled = -2;
    public static final int NetworkError = -1;

    /** HTTP 状态码,或上面的负数错误码 */
    public final int statusCode;
    /** 服务器的请求 id(响应头 X-Reqid),没有时为 null */
    public final String reqId;
    /** 错误说明,成功时为 null */
    public final String error;
    /** 耗时(秒) */
    public final double duration;
    /** 上传地址 */
    public final String host;

    public ResponseInfo(int statusCode, String reqId, String error, double duration, String host) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.duration = duration;
        this.host = host;
    }

    /**
     * HTTP 2xx 且没有错误。
     */
    public boolean isOK() {
        return statusCode >= 200 && statusCode < 300 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    public boolean isNetworkBroken() {
        return statusCode == NetworkError;
    }

    public boolean isServerError() {
        return statusCode >= 500 && statusCode < 600;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", reqId:" + reqId + ", host:" + host
                + ", duration:" + duration + " s, error:" + error + "}";
    }
}
