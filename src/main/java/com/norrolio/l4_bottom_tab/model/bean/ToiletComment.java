/*
 * Gathers one toilet review: text, score, author, place and map coordinates, view and like
 * counters, and lists of labels, images and likes. It parcels them for passing between Android
 * components. writeToParcel and the protected Parcel constructor handle 22 values in one fixed
 * order, mixing strings, ints, doubles and typed lists, and CREATOR connects that constructor to
 * the framework. The public isLastOne flag sits outside this scheme: callers set and read it
 * directly, and it is not parcelled.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ToiletComment implements Parcelable{
    private String conent;
    private int count;
    /**
     * Kept as text rather than a number, so any arithmetic on it needs parsing by the caller
     * first.
     */
    private String score;
    private String image;
    private String toiletName;
    private String createtime;
    private String username;
    private String address;
    private int browse;//浏览次数
    private int zambia;//点赞次数
    private String userId;
    private String comId;
    private String headPortrait;
    /**
     * Stored as a double and parcelled with writeDouble at full precision. A coordinate that was
     * never set reads back as 0.0, the same as the default.
     */
    private double mapx;
    private String toiletId;
    private double mapy;
    private List<LabelItem> labelList;//标签列表
    private List<ImageItem> imgList;//图片列表
    private List<PraiseItem> zamList;//点赞列表
    private int com;//是否已评论 0：未评论 1：已评论
    private int isZambia;//是否已点赞 0：未点赞 1：已点赞

    /**
     * A second LabelItem list kept apart from labelList, with its own getter, setter and parcel
     * slot at the very end. Filling one list does not fill the other.
     */
    private List<LabelItem> tabelList;

    /**
     * Not written by writeToParcel, so an object rebuilt from a Parcel always has this set to
     * false, whatever the sender held.
     */
    public boolean isLastOne;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToiletName() {
        return toiletName;
    }

    public void setToiletName(String toiletName) {
        this.toiletName = toiletName;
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

    public double getMapx() {
        return mapx;
    }

    public void setMapx(double mapx) {
        this.mapx = mapx;
    }

    public String getToiletId() {
        return toiletId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public double getMapy() {
        return mapy;
    }

    public void setMapy(double mapy) {
        this.mapy = mapy;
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

    public List<PraiseItem> getZamList() {
        return zamList;
    }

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

    public List<LabelItem> getTabelList() {
        return tabelList;
    }

    public void setTabelList(List<LabelItem> tabelList) {
        this.tabelList = tabelList;
    }

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel format. Each null string and each null list gets a marker, so
     * unset fields cause no failure. A new field must be added at the same place here and in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conent);
        dest.writeInt(this.count);
        dest.writeString(this.score);
        dest.writeString(this.image);
        dest.writeString(this.toiletName);
        dest.writeString(this.createtime);
        dest.writeString(this.username);
        dest.writeString(this.address);
        dest.writeInt(this.browse);
        dest.writeInt(this.zambia);
        dest.writeString(this.userId);
        dest.writeString(this.comId);
        dest.writeString(this.headPortrait);
        dest.writeDouble(this.mapx);
        dest.writeString(this.toiletId);
        dest.writeDouble(this.mapy);
        dest.writeTypedList(this.labelList);
        dest.writeTypedList(this.imgList);
        dest.writeTypedList(this.zamList);
        dest.writeInt(this.com);
        dest.writeInt(this.isZambia);
        dest.writeTypedList(this.tabelList);
    }

    public ToiletComment() {
    }

    /**
     * Mirrors writeToParcel read for read. The two readDouble calls must stay on either side of
     * the readString for toiletId. Each typed list must be read with the CREATOR of the element
     * type written at that slot: LabelItem, ImageItem, PraiseItem, then LabelItem again.
     */
    protected ToiletComment(Parcel in) {
        this.conent = in.readString();
        this.count = in.readInt();
        this.score = in.readString();
        this.image = in.readString();
        this.toiletName = in.readString();
        this.createtime = in.readString();
        this.username = in.readString();
        this.address = in.readString();
        this.browse = in.readInt();
        this.zambia = in.readInt();
        this.userId = in.readString();
        this.comId = in.readString();
        this.headPortrait = in.readString();
        this.mapx = in.readDouble();
        this.toiletId = in.readString();
        this.mapy = in.readDouble();
        this.labelList = in.createTypedArrayList(LabelItem.CREATOR);
        this.imgList = in.createTypedArrayList(ImageItem.CREATOR);
        this.zamList = in.createTypedArrayList(PraiseItem.CREATOR);
        this.com = in.readInt();
        this.isZambia = in.readInt();
        // Read last because tabelList was written last. A null list on the sending side comes back
        // as null.
        this.tabelList = in.createTypedArrayList(LabelItem.CREATOR);
    }

    /**
     * The framework looks this up by the name CREATOR to rebuild ToiletComment objects and arrays
     * of them.
     */
    public static final Parcelable.Creator<ToiletComment> CREATOR = new Parcelable.Creator<ToiletComment>() {
        public ToiletComment createFromParcel(Parcel source) {
            return new ToiletComment(source);
        }

        public ToiletComment[] newArray(int size) {
            return new ToiletComment[size];
        }
    };

}
