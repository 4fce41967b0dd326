/*
 * Base user record that carries only the openId; WxUser extends it with a unionid.
 */
package com.norrolio.l2_shareutil.login.result;

/**
 * 第三方平台的用户信息
 */
public class BaseUser {

    private final String openId;

    public BaseUser(String openId) {
        this.openId = openId;
    }

    /**
     * 用户在该平台（该应用下）的唯一标识
     */
    public String getOpenId() {
        return openId;
    }
}
