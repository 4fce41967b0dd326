/*
 * Holds the app ids, secret and redirect URL for the sharing and login platforms, set through
 * chained setters that each return this and read back through plain getters.
 */
package com.norrolio.l2_shareutil;

/**
 * 各分享 / 登录平台的应用信息，链式设置后交给 {@link ShareManager#init(ShareConfig)}
 */
public class ShareConfig {

    /**
     * Each field stays null until its setter runs; nothing here checks for missing values.
     */
    private String qqId;
    private String wxId;
    private String wxSecret;
    private String weiboId;
    private String weiboRedirectUrl;

    /**
     * Returns a new object on each call, not a shared instance.
     */
    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String qqId) {
        this.qqId = qqId;
        return this;
    }

    public ShareConfig wxId(String wxId) {
        this.wxId = wxId;
        return this;
    }

    public ShareConfig wxSecret(String wxSecret) {
        this.wxSecret = wxSecret;
        return this;
    }

    public ShareConfig weiboId(String weiboId) {
        this.weiboId = weiboId;
        return this;
    }

    public ShareConfig weiboRedirectUrl(String weiboRedirectUrl) {
        this.weiboRedirectUrl = weiboRedirectUrl;
        return this;
    }

    public String getQqId() {
        return qqId;
    }

    public String getWxId() {
        return wxId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }
}
