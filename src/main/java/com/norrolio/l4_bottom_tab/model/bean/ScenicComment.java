/*
 * Parcelable comment on a scenic area: text, score, author details, counters and several nested
 * lists of labels, images and likes. Two pairs of fields hold the same kind of list under
 * different names: zamList/zamlist of PraiseItem and labelList/tabelList of LabelItem. getZamList
 * merges the first pair by falling back from one to the other, while the label pair has separate
 * getters. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 景区评论
 */
public class ScenicComment implements Parcelable {

    private String conent;
    private int count;
    /**
     * Score is kept as a string, so no numeric parsing or range check happens here.
     */
    private String score;
    private String picture;
    private String createtime;
    private String username;
    private String address;
    private int browse;
    private String scenicId;
    private int zambia;
    private String userId;
    private String comId;
    private String headPortrait;
    private String scenicName;

    /**
     * Separate from tabelList; nothing here merges the two, unlike zamList and zamlist.
     */
    private List<LabelItem> labelList;

    private List<ImageItem> imgList;

    /**
     * Primary likes list; getZamList returns it whenever it is non-null.
     */
    private List<PraiseItem> zamList;

    /**
     * Same element type as zamList. It has no getter or setter of its own and is readable only
     * through getZamList's fallback.
     */
    private List<PraiseItem> zamlist;
    private int com;
    private int isZambia;
    private String commentId;

    /**
     * LabelItem list kept apart from labelList, with its own getter and setter.
     */
    private List<LabelItem> tabelList;

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public int getZambia() {
        return zambia;
    }

    public void setZambia(int zambia) {
        this.zambia = zambia;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public List<LabelItem> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelItem> labelList) {
        this.labelList = labelList;
    }

    public List<ImageItem> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageItem> imgList) {
        this.imgList = imgList;
    }

    /**
     * Returns zamList, else zamlist. E.g. a null zamList and a zamlist of two items returns those
     * two, while an empty but non-null zamList wins over a filled zamlist.
     */
    public List<PraiseItem> getZamList() {
        return zamList == null ? zamlist : zamList;
    }

    /**
     * Sets only zamList; passing null makes getZamList fall back to zamlist again.
     */
    public void setZamList(List<PraiseItem> zamList) {
        this.zamList = zamList;
    }

    public int getCom() {
        return com;
    }

    public void setCom(int com) {
        this.com = com;
    }

    public int getIsZambia() {
        return isZambia;
    }

    public void setIsZambia(int isZambia) {
        this.isZambia = isZambia;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public List<LabelItem> getTabelList() {
        return tabelList;
    }

    public void setTabelList(List<LabelItem> tabelList) {
        this.tabelList = tabelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the Parcel layout and must match ScenicComment(Parcel). Both like lists
     * and both label lists are written separately, so each stays distinct after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conent);
        dest.writeInt(this.count);
        dest.writeString(this.score);
        dest.writeString(this.picture);
        dest.writeString(this.createtime);
        dest.writeString(this.username);
        dest.writeString(this.address);
        dest.writeInt(this.browse);
        dest.writeString(this.scenicId);
        dest.writeInt(this.zambia);
        dest.writeString(this.userId);
        dest.writeString(this.comId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.scenicName);
        // A null list is written as length -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.labelList);
        dest.writeTypedList(this.imgList);
        dest.writeTypedList(this.zamList);
        dest.writeTypedList(this.zamlist);
        dest.writeInt(this.com);
        dest.writeInt(this.isZambia);
        dest.writeString(this.commentId);
        dest.writeTypedList(this.tabelList);
    }

    /**
     * No-arg constructor leaves all lists null, so getZamList returns null until one is set.
     */
    public ScenicComment() {
    }

    /**
     * Reads fields in writeToParcel's order. LabelItem.CREATOR, ImageItem.CREATOR and
     * PraiseItem.CREATOR rebuild each nested element.
     */
    protected ScenicComment(Parcel in) {
        this.conent = in.readString();
        this.count = in.readInt();
        this.score = in.readString();
        this.picture = in.readString();
        this.createtime = in.readString();
        this.username = in.readString();
        this.address = in.readString();
        this.browse = in.readInt();
        this.scenicId = in.readString();
        this.zambia = in.readInt();
        this.userId = in.readString();
        this.comId = in.readString();
        this.headPortrait = in.readString();
        this.scenicName = in.readString();
        this.labelList = in.createTypedArrayList(LabelItem.CREATOR);
        this.imgList = in.createTypedArrayList(ImageItem.CREATOR);
        this.zamList = in.createTypedArrayList(PraiseItem.CREATOR);
        this.zamlist = in.createTypedArrayList(PraiseItem.CREATOR);
        this.com = in.readInt();
        this.isZambia = in.readInt();
        this.commentId = in.readString();
        this.tabelList = in.createTypedArrayList(LabelItem.CREATOR);
    }

    /**
     * Static CREATOR that Parcel readers look up to rebuild ScenicComment instances.
     */
    public static final Creator<ScenicComment> CREATOR = new Creator<ScenicComment>() {
        @Override
        public ScenicComment createFromParcel(Parcel source) {
            return new ScenicComment(source);
        }

        @Override
        public ScenicComment[] newArray(int size) {
            return new ScenicComment[size];
        }
    };
}
