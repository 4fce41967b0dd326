/*
 * Holds one reply under a scenic-area comment. On top of ChildComment it adds its own author,
 * text, time and the user being replied to. All fields are plain strings with getters and setters.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;

/**
 * 景区评论下的回复 (getScenicComView)
 */
public class ScenicChildComment extends ChildComment {

    /**
     * Name of the user who wrote the reply; fUserName holds the name of the user being replied to.
     */
    private String username;
    private String conent;
    /**
     * 时间 yyyy-MM-dd hh:mm:ss
     */
    private String createtime;
    private String userId;
    private String headPortrait;
    private String commentId;
    /**
     * 被回复的用户
     */
    private String fUserId;
    /**
     * 被回复的用户名
     */
    private String fUserName;

    /**
     * Leaves every field null.
     */
    public ScenicChildComment() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The reply text, stored in the field spelled conent.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * The accessor names keep the lower-case f, as in getfUserId and setfUserName, so call them by
     * these exact names.
     */
    public String getfUserId() {
        return fUserId;
    }

    public void setfUserId(String fUserId) {
        this.fUserId = fUserId;
    }

    public String getfUserName() {
        return fUserName;
    }

    public void setfUserName(String fUserName) {
        this.fUserName = fUserName;
    }
}
