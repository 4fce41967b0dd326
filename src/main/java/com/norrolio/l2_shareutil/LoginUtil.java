/*
 * Runs third-party sign-in through the socialsdk library in two chained callbacks. authorize
 * yields an access token, then requestProfile fetches the user ids, and only then does
 * loginSuccess receive platform, token and user together. Ids come from ShareManager.CONFIG, so
 * ShareManager.init must run first. Failures, from an unknown platform code to a profile error, go
 * to loginFailure, and cancelling authorization goes to loginCancel.
 */
package com.norrolio.l2_shareutil;

import android.content.Context;

import com.norrolio.l2_shareutil.login.LoginListener;
import com.norrolio.l2_shareutil.login.LoginResult;
import com.norrolio.l2_shareutil.login.result.BaseToken;
import com.norrolio.l2_shareutil.login.result.BaseUser;
import com.norrolio.l2_shareutil.login.result.WxUser;

import socialsdk.SocialPlatforms;

/**
 * 第三方登录：授权后再取用户信息，一起交给 {@link LoginListener#loginSuccess(LoginResult)}。
 * 平台：1 QQ，3 微信，5 微博。回调都在主线程。
 */
public class LoginUtil {

    /**
     * Codes 1, 3 and 5 are the same values ShareUtil uses for its QQ, WX and WEIBO constants.
     */
    public static final int QQ = 1;
    public static final int WX = 3;
    public static final int WEIBO = 5;

    private LoginUtil() {
    }

    public static void login(Context context, final int platform, final LoginListener listener) {
        // Without a listener there is nowhere to report, so the call does nothing.
        if (listener == null) {
            return;
        }
        final String sdkPlatform;
        final String appId;
        ShareConfig config = ShareManager.CONFIG;
        // The switch runs before the config check, so an unsupported code is reported as such even
        // before init; appId is null whenever config is null.
        switch (platform) {
            case QQ:
                sdkPlatform = SocialPlatforms.QQ;
                appId = config == null ? null : config.getQqId();
                break;
            case WX:
                sdkPlatform = SocialPlatforms.WECHAT;
                appId = config == null ? null : config.getWxId();
                break;
            case WEIBO:
                sdkPlatform = SocialPlatforms.WEIBO;
                appId = config == null ? null : config.getWeiboId();
                break;
            default:
                listener.loginFailure(new IllegalArgumentException("不支持的登录平台: " + platform));
                return;
        }
        if (config == null) {
            listener.loginFailure(new IllegalStateException("ShareManager 未初始化"));
            return;
        }

        // The app id may still be null if the matching ShareConfig setter never ran; it is passed
        // on unchanged.
        SocialPlatforms.authorize(context, sdkPlatform, appId, new SocialPlatforms.AuthListener() {
            @Override
            public void onComplete(final SocialPlatforms.Authorization authorization) {
                // The token is captured here so it can reach loginSuccess together with the
                // profile fetched next.
                final BaseToken token = new BaseToken(authorization.accessToken);
                // 每个平台都再取一次用户信息
                SocialPlatforms.requestProfile(authorization, new SocialPlatforms.ProfileListener() {
                    @Override
                    public void onComplete(SocialPlatforms.Profile profile) {
                        // Only WX yields a WxUser carrying the union id; the other platforms keep
                        // just the open id.
                        BaseUser user = platform == WX
                                ? new WxUser(profile.openId, profile.unionId)
                                : new BaseUser(profile.openId);
                        listener.loginSuccess(new LoginResult(platform, token, user));
                    }

                    @Override
                    public void onError(Exception e) {
                        listener.loginFailure(e);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                listener.loginFailure(e);
            }

            @Override
            public void onCancel() {
                listener.loginCancel();
            }
        });
    }
}
