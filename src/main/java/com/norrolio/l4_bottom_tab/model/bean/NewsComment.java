/*
 * Holds one comment on a news item: author details, text, time, like count and a liked flag. It is
 * a plain holder without Parcel support.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 资讯评论 (newsComList)
 */
public class NewsComment {

    /**
     * Identifier of the comment itself; userId identifies its author.
     */
    private String comId;
    private String userId;
    private String username;
    private String headPortrait;
    private String conent;
    /**
     * 时间 yyyy-MM-dd hh:mm:ss
     */
    private String createtime;
    /**
     * 点赞次数
     */
    private int zambia;
    /**
     * 是否已点赞 0 未点赞 1 已点赞
     */
    private int isZambia;

    /**
     * Leaves all strings null and both counters 0.
     */
    public NewsComment() {
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getZambia() {
        return zambia;
    }

    public void setZambia(int zambia) {
        this.zambia = zambia;
    }

    /**
     * This is separate from zambia, which counts likes; this field is the 0 or 1 liked flag.
     */
    public int getIsZambia() {
        return isZambia;
    }

    public void setIsZambia(int isZambia) {
        this.isZambia = isZambia;
    }
}
