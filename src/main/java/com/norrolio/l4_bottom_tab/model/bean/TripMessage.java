/*
 * Carries one trip notification as a mutable bean of strings, with one getter and setter per
 * field.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 行程消息 (userNewsList); type "0" 点赞, "1" 签到评价
 */
public class TripMessage {

    private String signId;
    private String headPortrait;
    private String img;
    private String username;
    /**
     * 时间 yyyy-MM-dd hh:mm:ss
     */
    private String createtime;
    /**
     * Stored as a String, so callers compare it with "0" and "1" as text, not as ints.
     */
    private String type;

    /**
     * Every field starts null until a setter fills it.
     */
    public TripMessage() {
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
