/*
 * Shares a web page card through the socialsdk library, with two entry points that differ only in
 * how the thumbnail arrives. Both map the platform code to an SDK target, validate listener,
 * target and configuration, and fill a ShareContent. They then attach either an image location for
 * QQ and QZONE or compressed JPEG thumbnail bytes for the other targets before send forwards SDK
 * callbacks to the ShareListener. A network thumbnail is downloaded on a new thread and posted
 * back to the main looper before sending, so in that case the share starts later.
 */
package com.norrolio.l2_shareutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.norrolio.l2_shareutil.share.ShareListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import socialsdk.SocialPlatforms;

/**
 * 分享网页链接（标题、摘要、链接和缩略图）。
 * 平台：1 QQ，2 QQ 空间，3 微信好友，4 微信朋友圈，5 微博。回调都在主线程。
 * <p>
 * QQ / QQ 空间直接使用图片地址或本地路径（位图先存成缓存文件）；微信和微博需要缩略图数据，
 * 图片缩到 150 像素以内并压缩到 32KB 以内，网络图片在后台下载。缩略图取不到时不带缩略图分享。
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    public static final int QQ = 1;
    public static final int QZONE = 2;
    public static final int WX = 3;
    public static final int WX_TIMELINE = 4;
    public static final int WEIBO = 5;

    /**
     * THUMB_SIDE caps the thumbnail's long side in pixels, and THUMB_MAX_BYTES caps its JPEG size.
     */
    private static final int THUMB_SIDE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    private ShareUtil() {
    }

    /**
     * @param thumbUrlOrPath 缩略图的网络地址或本地路径
     */
    public static void shareMedia(final Context context, final int platform, final String title, final String summary,
                                  final String targetUrl, final String thumbUrlOrPath, final ShareListener listener) {
        final String target = targetOf(platform);
        // A false return means the listener was already told about the error, or that there is no
        // listener.
        if (!checkArgs(target, platform, listener)) {
            return;
        }
        final SocialPlatforms.ShareContent content = content(title, summary, targetUrl);
        if (platform == QQ || platform == QZONE) {
            // QQ targets receive the string as given, whether URL, path or null; nothing is
            // downloaded for them.
            content.imageUrl = thumbUrlOrPath;
            send(context, target, content, listener);
        } else if (isNetworkUrl(thumbUrlOrPath)) {
            // 网络图片在后台下载，回到主线程再分享
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A failed download gives null, and thumbData(null) is null, so the share goes
                    // ahead without a thumbnail.
                    final byte[] thumb = thumbData(download(thumbUrlOrPath));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The thumbnail bytes are attached on the main thread, just before
                            // send.
                            content.thumbData = thumb;
                            send(context, target, content, listener);
                        }
                    });
                }
            }, "share-thumb").start();
        } else {
            // A local path is decoded on the calling thread; an unreadable file decodes to null
            // and again means no thumbnail.
            if (!TextUtils.isEmpty(thumbUrlOrPath)) {
                content.thumbData = thumbData(BitmapFactory.decodeFile(thumbUrlOrPath));
            }
            send(context, target, content, listener);
        }
    }

    /**
     * @param thumb 缩略图
     */
    public static void shareMedia(Context context, int platform, String title, String summary,
                                  String targetUrl, Bitmap thumb, ShareListener listener) {
        String target = targetOf(platform);
        if (!checkArgs(target, platform, listener)) {
            return;
        }
        SocialPlatforms.ShareContent content = content(title, summary, targetUrl);
        if (platform == QQ || platform == QZONE) {
            // QQ targets take a file location, so the bitmap is written to the cache; a null
            // bitmap or a failed write leaves imageUrl null.
            content.imageUrl = saveToCache(context, thumb);
        } else {
            content.thumbData = thumbData(thumb);
        }
        send(context, target, content, listener);
    }

    /**
     * A null listener returns silently before any check, so the other errors are reported only
     * when there is a listener.
     */
    private static boolean checkArgs(String target, int platform, ShareListener listener) {
        if (listener == null) {
            return false;
        }
        if (target == null) {
            listener.shareFailure(new IllegalArgumentException("不支持的分享平台: " + platform));
            return false;
        }
        if (ShareManager.CONFIG == null) {
            listener.shareFailure(new IllegalStateException("ShareManager 未初始化"));
            return false;
        }
        return true;
    }

    private static String targetOf(int platform) {
        switch (platform) {
            case QQ:
                return SocialPlatforms.TARGET_QQ;
            case QZONE:
                return SocialPlatforms.TARGET_QZONE;
            case WX:
                return SocialPlatforms.TARGET_WECHAT_SESSION;
            case WX_TIMELINE:
                return SocialPlatforms.TARGET_WECHAT_TIMELINE;
            case WEIBO:
                return SocialPlatforms.TARGET_WEIBO;
            default:
                return null;
        }
    }

    private static SocialPlatforms.ShareContent content(String title, String summary, String targetUrl) {
        SocialPlatforms.ShareContent content = new SocialPlatforms.ShareContent();
        content.title = title;
        content.summary = summary;
        content.targetUrl = targetUrl;
        return content;
    }

    /**
     * Maps the SDK's complete, error and cancel callbacks one-to-one onto the caller's
     * ShareListener.
     */
    private static void send(Context context, String target, SocialPlatforms.ShareContent content,
                             final ShareListener listener) {
        SocialPlatforms.share(context, target, content, new SocialPlatforms.ShareListener() {
            @Override
            public void onComplete() {
                listener.shareSuccess();
            }

            @Override
            public void onError(Exception e) {
                listener.shareFailure(e);
            }

            @Override
            public void onCancel() {
                listener.shareCancel();
            }
        });
    }

    private static boolean isNetworkUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /**
     * 下载网络图片，失败时返回 null
     */
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts bound how long the share thread waits.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not an image, which the caller treats
                // like a failed download.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "thumb download failed: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 缩到 THUMB_SIDE 以内，JPEG 压缩到 THUMB_MAX_BYTES 以内；图片为 null 时返回 null
     */
    private static byte[] thumbData(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        // The scale never exceeds 1, so small images are not enlarged: 600×400 → 150×100, while
        // 100×80 stays 100×80.
        float scale = Math.min(1f, THUMB_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // When no scaling is needed this may return the input bitmap itself, which the check below
        // leaves unrecycled because it belongs to the caller.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, h, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops 90, 80, … to 10, so there are at most nine encodes; output still above
        // 32KB at quality 10 is returned anyway.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 位图存为缓存目录下的 JPEG，返回路径；失败时返回 null
     */
    private static String saveToCache(Context context, Bitmap bitmap) {
        if (bitmap == null || context == null) {
            return null;
        }
        // The file name is fixed, so each call overwrites the previously cached thumbnail.
        File file = new File(context.getCacheDir(), "share_thumb.jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written at quality 90 with no size cap, unlike the thumbData path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "thumb save failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    // Closing in finally releases the file handle on both the success and the
                    // failure path.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
