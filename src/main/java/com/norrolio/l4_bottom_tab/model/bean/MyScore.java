/*
 * Holds one line of the user's points history: when it happened, why, and by how much the score
 * changed.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 我的积分明细 (getMyScore)
 */
public class MyScore {

    /**
     * 时间 yyyy-MM-dd hh:mm:ss
     */
    private String createtime;
    /**
     * 积分来源说明
     */
    private String content;
    /**
     * 积分变化
     */
    private int score;

    public MyScore() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A plain int, so an unset value reads 0. Nothing here restricts its sign.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
