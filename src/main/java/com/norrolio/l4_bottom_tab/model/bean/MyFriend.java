/*
 * Plain holder for four strings describing a friend entry: username, followUserId, personalitySign
 * and headPortrait. Each getter returns its field as stored, null included, and no setter checks
 * its input.
 */
package com.norrolio.l4_bottom_tab.model.bean;

public class MyFriend {
    private String username;
    private String followUserId;
    private String personalitySign;
    private String headPortrait;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
