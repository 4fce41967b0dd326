/*
 * Holds the outcome of a successful login: the platform code, the authorization token and the user
 * info, which is the object passed to LoginListener.loginSuccess. The constructor sets all three
 * fields once, and afterwards they are only read through getters.
 */
package com.norrolio.l2_shareutil.login;

import com.norrolio.l2_shareutil.login.result.BaseToken;
import com.norrolio.l2_shareutil.login.result.BaseUser;

/**
 * 登录成功的结果：平台、授权凭证和用户信息（微信登录时用户信息是 {@link com.norrolio.l2_shareutil.login.result.WxUser}）
 */
public class LoginResult {

    private final int platform;
    private final BaseToken token;
    private final BaseUser userInfo;

    /**
     * Stores the arguments as given, without null checks, so any getter may return null.
     */
    public LoginResult(int platform, BaseToken token, BaseUser userInfo) {
        this.platform = platform;
        this.token = token;
        this.userInfo = userInfo;
    }

    /**
     * 与调用 {@link com.norrolio.l2_shareutil.LoginUtil#login} 时传入的平台相同
     */
    public int getPlatform() {
        return platform;
    }

    public BaseToken getToken() {
        return token;
    }

    public BaseUser getUserInfo() {
        return userInfo;
    }
}
