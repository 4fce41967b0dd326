/*
 * Holds one scenic-area record shared by many server responses: name, images, address,
 * coordinates, counters and a collected flag. Besides its accessors, it can turn itself into a
 * ScenicSaveEntity, the form stored locally, by copying the id, name and picture and stamping the
 * current time. spotCount has a getter but no setter.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 景区 (getHomePage, getScenicView, getScenicList, getMonthRanking, myCollScenic, hotSearch, scenicSearch, getStrollList)
 */
public class Scenic {

    /**
     * This id also becomes the primary key of the saved entity, so two saves of the same area map
     * to one local row.
     */
    private String scenicId;
    private String scenicName;
    /**
     * 等级, 如 5A
     */
    private String title;
    /**
     * 简介
     */
    private String content;
    /**
     * 图片地址
     */
    private String picture;
    /**
     * 列表图片地址
     */
    private String imgPath;
    private String address;
    /**
     * 纬度
     */
    private double mapx;
    /**
     * 经度
     */
    private double mapy;
    /**
     * 去过的人数
     */
    private int frequency;
    /**
     * 评分
     */
    private String score;
    /**
     * 浏览次数
     */
    private int browse;
    /**
     * 是否收藏 0 未收藏 1 已收藏
     */
    private int type;
    /**
     * 排名, 客户端填写 (月排行前三)
     */
    private int ranking;
    /**
     * 景点数 (景点语音导览的 "N景点")
     */
    private int spotCount;

    /**
     * Leaves all strings null and every number 0.
     */
    public Scenic() {
    }

    /**
     * 下载语音包前保存到本地的景区记录
     */
    public ScenicSaveEntity toSaveEntity() {
        // Copies picture but not imgPath. Calling this twice for the same area gives the second
        // entity a newer timestamp, so that save sorts first.
        return new ScenicSaveEntity(scenicId, scenicName, picture, System.currentTimeMillis());
    }

    /**
     * No setter is declared, so code here cannot change this value; it keeps whatever value the
     * field was given.
     */
    public int getSpotCount() {
        return spotCount;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMapx() {
        return mapx;
    }

    public void setMapx(double mapx) {
        this.mapx = mapx;
    }

    public double getMapy() {
        return mapy;
    }

    public void setMapy(double mapy) {
        this.mapy = mapy;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * The rating is kept as a string, so numeric comparison needs parsing first.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    /**
     * Here, type is the collected flag, not a category.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
