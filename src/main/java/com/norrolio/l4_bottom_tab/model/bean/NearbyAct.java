/*
 * Carries one activity record and is Parcelable so that a whole activity can be handed to another
 * screen. Eleven string fields and four int flags make up its state. writeToParcel writes all
 * strings first and then the ints, and the Parcel constructor reads them back in exactly that
 * sequence. CREATOR exposes that constructor to the platform. Adding a field means adding it at
 * the same position in both methods.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近活动 (getNearbyActivities, getActDetail, attendActivity, myCollAct); activityId 为空表示没有活动
 */
public class NearbyAct implements Parcelable {

    /**
     * Identifier of the activity. Like every String field here, a null value stays null after
     * parceling.
     */
    private String activityId;
    private String title;
    /**
     * 简介
     */
    private String brief;
    /**
     * 活动内容
     */
    private String conent;
    private String city;
    private String scenicName;
    /**
     * 列表图片地址
     */
    private String img;
    /**
     * 详情图片地址
     */
    private String imgPath;
    /**
     * 活动规则网页地址
     */
    private String reward;
    /**
     * Start and end times are kept as raw strings; nothing in this class parses or compares them.
     */
    private String startTime;
    private String endTime;
    /**
     * 是否已报名 0 未报名 1 已报名
     */
    private int status;
    /**
     * 1 投票活动
     */
    private int type;
    /**
     * 是否收藏 0 未收藏 1 已收藏
     */
    private int isColl;
    /**
     * 是否已投票 0 未投票 1 已投票
     */
    private int isVote;

    /**
     * Leaves every string null and every flag 0, which means not signed up, not collected, not
     * voted, and type 0.
     */
    public NearbyAct() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the sign-up flag as stored. Values other than 0 and 1 pass through unchecked.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsColl() {
        return isColl;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序 (NearbyAct(Parcel)) 必须与这里的写入顺序一致
        dest.writeString(this.activityId);
        // Strings go in declaration order, activityId through endTime, before any int.
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.conent);
        dest.writeString(this.city);
        dest.writeString(this.scenicName);
        dest.writeString(this.img);
        dest.writeString(this.imgPath);
        dest.writeString(this.reward);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // The four int flags follow as status, type, isColl, isVote. Swapping two of them here
        // without changing the constructor would silently exchange their values, since both are
        // plain ints and no error would be raised.
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.isColl);
        dest.writeInt(this.isVote);
    }

    protected NearbyAct(Parcel in) {
        this.activityId = in.readString();
        this.title = in.readString();
        this.brief = in.readString();
        this.conent = in.readString();
        this.city = in.readString();
        this.scenicName = in.readString();
        this.img = in.readString();
        this.imgPath = in.readString();
        this.reward = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The ints are read only after all eleven strings, which keeps the Parcel position aligned
        // with writeToParcel.
        this.status = in.readInt();
        this.type = in.readInt();
        this.isColl = in.readInt();
        this.isVote = in.readInt();
    }

    public static final Parcelable.Creator<NearbyAct> CREATOR = new Parcelable.Creator<NearbyAct>() {
        @Override
        public NearbyAct createFromParcel(Parcel source) {
            return new NearbyAct(source);
        }

        @Override
        public NearbyAct[] newArray(int size) {
            return new NearbyAct[size];
        }
    };
}
