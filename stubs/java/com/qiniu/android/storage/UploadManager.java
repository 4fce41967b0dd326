/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.x; replaced because its zones
 * are Qiniu's own hosts): class com.qiniu.android.storage.UploadManager. It HTTP-POSTs the file's
 * bytes (java.net.HttpURLConnection) to the zone's upload URL (AutoZone: system property
 * l4.upload.url, default l4.url + "upload") with the key and the token as query parameters "key"
 * and "token", and calls the UpCompletionHandler on the main thread, as the SDK does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 上传管理器。成功(HTTP 2xx)时 response 为服务器返回的 JSON 对象(含 "key";服务器没返回 JSON 时为
 * {"key": key}),失败时 response 为 null,info 说明原因。
 */
public final class UploadManager {

    private static final String TAG = "UploadManager";
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "UploadManager");
            t.setDaemon(true);
            return t;
        }
    });

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * 上传本地文件。
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        final File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            fail(key, completionHandler, ResponseInfo.InvalidFile, "file not found: " + filePath);
            return;
        }
        if (file.length() == 0) {
            fail(key, completionHandler, ResponseInfo.ZeroSizeFile, "file is empty: " + filePath);
            return;
        }
        // Only an empty or null token is rejected here. The SDK also fails with InvalidToken when
        // it cannot parse the token.
        if (!checkToken(key, token, completionHandler)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new FileInputStream(file);
                    try {
                        upload(in, file.length(), key, token, completionHandler, options);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    fail(key, completionHandler, ResponseInfo.InvalidFile, e.toString());
                }
            }
        });
    }

    /**
     * 上传内存中的数据。
     */
    public void put(final byte[] data, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        if (data == null || data.length == 0) {
            fail(key, completionHandler, ResponseInfo.ZeroSizeFile, "no data");
            return;
        }
        if (!checkToken(key, token, completionHandler)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                upload(new ByteArrayInputStream(data), data.length, key, token, completionHandler, options);
            }
        });
    }

    private boolean checkToken(String key, String token, UpCompletionHandler handler) {
        if (token == null || token.isEmpty()) {
            fail(key, handler, ResponseInfo.InvalidToken, "no token");
            return false;
        }
        return true;
    }

    private String uploadUrl(String key, String token, UploadOptions options) throws IOException {
        Zone zone = config != null && config.zone != null ? config.zone : AutoZone.autoZone;
        StringBuilder sb = new StringBuilder(zone.upUrl());
        sb.append(sb.indexOf("?") >= 0 ? '&' : '?');
        if (key != null) {
            sb.append("key=").append(URLEncoder.encode(key, "UTF-8")).append('&');
        }
        sb.append("token=").append(URLEncoder.encode(token, "UTF-8"));
        if (options != null) {
            for (Map.Entry<String, String> e : options.params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    sb.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 在后台线程里 POST 数据,结束后在主线程回调。
     */
    private void upload(InputStream in, long length, final String key, String token,
                        UpCompletionHandler handler, UploadOptions options) {
        long start = System.currentTimeMillis();
        // UploadOptions.mimeType and checkCrc are never read in this stub. The SDK uses them for
        // the file's content type and for a CRC32 check of the upload.
        UpProgressHandler progress = options == null ? null : options.progressHandler;
        UpCancellationSignal cancel = options == null ? null : options.cancellationSignal;
        String host = null;
        HttpURLConnection conn = null;
        try {
            String url = uploadUrl(key, token, options);
            host = new URL(url).getHost();
            if (cancel != null && cancel.isCancelled()) {
                finish(key, handler, new ResponseInfo(ResponseInfo.Cancelled, null, "cancelled by user",
                        seconds(start), host), null);
                return;
            }
            // The data goes out as one raw application/octet-stream body, with key, token and
            // params in the query string. The SDK's form upload instead posts a multipart form
            // with token, key and file fields, and it switches to chunked, resumable upload for
            // large files; this stub never does.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(length);
            conn.setRequestProperty("Content-Type", "application/octet-stream");

            OutputStream out = conn.getOutputStream();
            try {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancel != null && cancel.isCancelled()) {
                        conn.disconnect();
                        finish(key, handler, new ResponseInfo(ResponseInfo.Cancelled, null, "cancelled by user",
                                seconds(start), host), null);
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    reportProgress(progress, key, (double) sent / length);
                }
            } finally {
                out.close();
            }

            int code = conn.getResponseCode();
            String reqId = conn.getHeaderField("X-Reqid");
            InputStream body = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = body == null ? "" : readText(body);
            if (code >= 200 && code < 300) {
                JSONObject response = parseObject(text);
                if (response == null || !response.has("key")) {
                    response = new JSONObject();
                    response.put("key", key);
                }
                finish(key, handler, new ResponseInfo(code, reqId, null, seconds(start), host), response);
            } else {
                String error = text.isEmpty() ? "HTTP " + code : text;
                finish(key, handler, new ResponseInfo(code, reqId, error, seconds(start), host), null);
            }
        } catch (Exception e) {
            Log.w(TAG, "upload failed: " + key, e);
            finish(key, handler, new ResponseInfo(ResponseInfo.NetworkError, null, e.toString(),
                    seconds(start), host), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(String key, UpCompletionHandler handler, int code, String error) {
        finish(key, handler, new ResponseInfo(code, null, error, 0, null), null);
    }

    /**
     * 在主线程回调 complete。
     */
    private static void finish(final String key, final UpCompletionHandler handler, final ResponseInfo info,
                               final JSONObject response) {
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    private static void reportProgress(final UpProgressHandler progress, final String key, final double percent) {
        if (progress == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                progress.progress(key, percent);
            }
        });
    }

    private static double seconds(long start) {
        return (System.currentTimeMillis() - start) / 1000.0;
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            return bos.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static JSONObject parseObject(String text) {
        String t = text == null ? "" : text.trim();
        if (!t.startsWith("{")) {
            return null;
        }
        try {
            return new JSONObject(t);
        } catch (Exception e) {
            return null;
        }
    }
}
