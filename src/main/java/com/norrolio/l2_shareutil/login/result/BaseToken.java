/*
 * Holds the access token string that a platform issued; it is set once in the constructor and only
 * read afterwards.
 */
package com.norrolio.l2_shareutil.login.result;

/**
 * 第三方平台的授权凭证
 */
public class BaseToken {

    private final String accessToken;

    public BaseToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
