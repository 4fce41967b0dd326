/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): interface com.qiniu.android.storage.UpCompletionHandler, called once on
 * the main thread when an upload ends.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param key      上传时给的 key
     * @param info     结果(info.isOK() 为成功)
     * @param response 成功时为服务器返回的 JSON(至少含 "key"),失败时为 null
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
