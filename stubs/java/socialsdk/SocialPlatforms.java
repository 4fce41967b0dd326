/*
 * Stand-in for the QQ (Tencent open SDK), WeChat (OpenSDK) and Weibo SDKs that the share / login
 * library com.norrolio.l2_shareutil calls; none of them can be had here.
 *
 * Sign-in answers with the account that the system property "l4.account" names, read at each call:
 * "type:token" (several may be given, separated by commas), type one of qq / wx (also wechat, weixin)
 * / weibo (also wb). The token stands for the account on that platform: the authorization's access
 * token and open id, and for WeChat the union id, are this token. With no account for the platform
 * asked, the user cancels. A share checks its content the way the platforms' SDKs do (a link is
 * required; WeChat limits title, description and thumbnail size) and reports success, or the error.
 * Every answer arrives later on the main thread, as the SDK callbacks do.
 */
package socialsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.Charset;

public final class SocialPlatforms {

    public static final String QQ = "qq";
    public static final String WECHAT = "wx";
    public static final String WEIBO = "weibo";

    /** Share targets. */
    public static final String TARGET_QQ = "qq";
    public static final String TARGET_QZONE = "qzone";
    public static final String TARGET_WECHAT_SESSION = "wx_session";
    public static final String TARGET_WECHAT_TIMELINE = "wx_timeline";
    public static final String TARGET_WEIBO = "weibo";

    private static final int WECHAT_MAX_TITLE_BYTES = 512;
    private static final int WECHAT_MAX_DESCRIPTION_BYTES = 1024;
    private static final int WECHAT_MAX_THUMB_BYTES = 32 * 1024;
    private static final int MAX_URL_LENGTH = 10 * 1024;

    private SocialPlatforms() {
    }

    /** Result of a sign-in (the SDK's token). */
    public static final class Authorization {
        public final String platform;
        public final String accessToken;
        public final String openId;
        /** WeChat only, null elsewhere. */
        public final String unionId;

        Authorization(String platform, String accessToken, String openId, String unionId) {
            this.platform = platform;
            this.accessToken = accessToken;
            this.openId = openId;
            this.unionId = unionId;
        }
    }

    /** The signed-in user's profile as the platform's user-info call returns it. */
    public static final class Profile {
        public final String openId;
        /** WeChat only, null elsewhere. */
        public final String unionId;

        Profile(String openId, String unionId) {
            this.openId = openId;
            this.unionId = unionId;
        }
    }

    /** What a share sends. */
    public static final class ShareContent {
        public String title;
        public String summary;
        public String targetUrl;
        /** Image URL or local path (QQ / QZone). */
        public String imageUrl;
        /** Compressed thumbnail (WeChat / Weibo). */
        public byte[] thumbData;
    }

    public interface AuthListener {
        void onComplete(Authorization authorization);

        void onError(Exception e);

        void onCancel();
    }

    public interface ProfileListener {
        void onComplete(Profile profile);

        void onError(Exception e);
    }

    public interface ShareListener {
        void onComplete();

        void onError(Exception e);

        void onCancel();
    }

    /** Signs in on a platform (QQ, WECHAT or WEIBO). */
    public static void authorize(Context context, final String platform, String appId, final AuthListener listener) {
        final String token = accountToken(platform);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!QQ.equals(platform) && !WECHAT.equals(platform) && !WEIBO.equals(platform)) {
                    listener.onError(new IllegalArgumentException("unknown platform: " + platform));
                } else if (token == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(new Authorization(platform, token, token,
                            WECHAT.equals(platform) ? token : null));
                }
            }
        });
    }

    /** Fetches the user info that belongs to an authorization. */
    public static void requestProfile(final Authorization authorization, final ProfileListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (authorization == null || TextUtils.isEmpty(authorization.accessToken)) {
                    listener.onError(new IllegalStateException("not authorized"));
                } else {
                    listener.onComplete(new Profile(authorization.openId, authorization.unionId));
                }
            }
        });
    }

    /** Shares to a target (TARGET_*). */
    public static void share(Context context, final String target, final ShareContent content, final ShareListener listener) {
        final Exception problem = check(target, content);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (problem != null) {
                    listener.onError(problem);
                } else {
                    listener.onComplete();
                }
            }
        });
    }

    private static Exception check(String target, ShareContent content) {
        if (!TARGET_QQ.equals(target) && !TARGET_QZONE.equals(target) && !TARGET_WECHAT_SESSION.equals(target)
                && !TARGET_WECHAT_TIMELINE.equals(target) && !TARGET_WEIBO.equals(target)) {
            return new IllegalArgumentException("unknown share target: " + target);
        }
        if (content == null || TextUtils.isEmpty(content.targetUrl)) {
            return new IllegalArgumentException("share link is empty");
        }
        if (content.targetUrl.length() > MAX_URL_LENGTH) {
            return new IllegalArgumentException("share link is too long");
        }
        if (TARGET_WECHAT_SESSION.equals(target) || TARGET_WECHAT_TIMELINE.equals(target)) {
            Charset utf8 = Charset.forName("UTF-8");
            if (content.title != null && content.title.getBytes(utf8).length > WECHAT_MAX_TITLE_BYTES) {
                return new IllegalArgumentException("title is too long");
            }
            if (content.summary != null && content.summary.getBytes(utf8).length > WECHAT_MAX_DESCRIPTION_BYTES) {
                return new IllegalArgumentException("description is too long");
            }
            if (content.thumbData != null && content.thumbData.length > WECHAT_MAX_THUMB_BYTES) {
                return new IllegalArgumentException("thumbnail is larger than 32KB");
            }
        }
        return null;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** The token l4.account names for this platform, or null. */
    private static String accountToken(String platform) {
        String setting = System.getProperty("l4.account");
        if (setting == null) {
            return null;
        }
        for (String entry : setting.split(",")) {
            int colon = entry.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String type = entry.substring(0, colon).trim().toLowerCase();
            String token = entry.substring(colon + 1).trim();
            if (token.isEmpty()) {
                continue;
            }
            if ("wechat".equals(type) || "weixin".equals(type)) {
                type = WECHAT;
            } else if ("wb".equals(type)) {
                type = WEIBO;
            }
            if (type.equals(platform)) {
                return token;
            }
        }
        return null;
    }
}
