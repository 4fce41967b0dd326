/*
 * Stores the ShareConfig that LoginUtil and ShareUtil read through the package-private CONFIG
 * field.
 */
package com.norrolio.l2_shareutil;

/**
 * 保存平台配置；登录和分享之前必须先 {@link #init(ShareConfig)}（一般在 Application.onCreate 中）
 */
public class ShareManager {

    static ShareConfig CONFIG;

    private ShareManager() {
    }

    public static void init(ShareConfig config) {
        CONFIG = config;
    }
}
