/*
 * Describes one check-in entry of the user's trip: place, text, like and comment counts, and the
 * attached pictures as a list of ImgListBean. It is a plain holder with no Parcel or Serializable
 * support, so it cannot be placed into an Intent as it stands.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

/**
 * 我的行程: 一次景区签到 (getMyTripList)
 */
public class MyTrip {

    private String signId;
    /**
     * 日期
     */
    private String dayTime;
    private String city;
    private String content;
    private String scenicName;
    /**
     * 点赞数
     */
    private int likeNum;
    /**
     * 评论数
     */
    private int comNum;
    /**
     * Stays null until setImgList runs. The getter hands back the same list object, not a copy, so
     * changes made through it change this trip.
     */
    private List<ImgListBean> imgList;

    public MyTrip() {
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getComNum() {
        return comNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * 签到的一张图片
     */
    public static class ImgListBean {

        /**
         * Address of one picture. This nested class has only the implicit no-arg constructor.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
