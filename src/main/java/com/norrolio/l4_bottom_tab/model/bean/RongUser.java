/*
 * Adapts the app's User into the io.rong.imlib UserInfo by copying the user id, name and portrait
 * URL.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

public class RongUser {
    private String id;
    private String name;
    private String portraitUrl;

    public RongUser() {
    }

    public static RongUser fromUser(User user) {
        RongUser rongUser = new RongUser();
        rongUser.id = user.getUserId();
        rongUser.name = user.getUsername();
        rongUser.portraitUrl = user.getHeadPortrait();

        return rongUser;
    }

    public UserInfo toUserInfo() {
        // A null portrait URL becomes an empty string, since Uri.parse rejects null.
        return new UserInfo(id, name, Uri.parse(portraitUrl == null ? "" : portraitUrl));
    }
}
