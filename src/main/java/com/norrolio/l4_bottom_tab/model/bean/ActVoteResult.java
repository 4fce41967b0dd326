/*
 * Plain data holder for one voting entry: a spot's id, name, image address and vote count, each
 * read and written through its own getter and setter.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 活动投票结果: 一个参选景点和它的票数 (voteList)
 */
public class ActVoteResult {

    private String spotId;
    private String spotName;
    /**
     * 景点图片地址
     */
    private String image;
    /**
     * 票数
     */
    private int vote;

    /**
     * The empty constructor lets the object be created blank and filled afterwards through the
     * setters.
     */
    public ActVoteResult() {
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * vote is a primitive int, so it reads 0 when it was never set.
     */
    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
