/*
 * Stand-in for io.rong.imlib.model.UserInfo of the RongCloud IMLib 2.x SDK (not served by any
 * registry): the display data (id, name, portrait) of one IM user.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * 会话用户信息
 */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", name=" + name + ", portraitUri=" + portraitUri + "}";
    }
}
