/*
 * Adds a unionid to the openId that BaseUser holds; both values are set once through the
 * constructor and never changed.
 */
package com.norrolio.l2_shareutil.login.result;

/**
 * 微信用户信息，多了同一开放平台下各应用通用的 unionid
 */
public class WxUser extends BaseUser {

    private final String unionid;

    public WxUser(String openId, String unionid) {
        super(openId);
        this.unionid = unionid;
    }

    public String getUnionid() {
        return unionid;
    }
}
