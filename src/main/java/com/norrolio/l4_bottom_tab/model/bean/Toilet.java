/*
 * Holds one toilet record: location, opening hours, status flags, rating and a list of label
 * counts. It is Parcelable so that a toilet can be passed between screens. writeToParcel writes
 * the fields in a fixed mix of strings, doubles and ints and ends with the label list as a typed
 * list. The Parcel constructor reads them back in that same order and rebuilds the list through
 * LabelItem.CREATOR. Any field that is added must be written and read at the same position.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 厕所 (seekToilet, blueToilet, toiletInfoById)
 */
public class Toilet implements Parcelable {

    /**
     * Identifier. Like the other strings, a null value stays null after parceling.
     */
    private String toiletId;
    private String name;
    private String address;
    /**
     * 图片地址
     */
    private String image;
    private String mobile;
    /**
     * 开放时间
     */
    private String starttime;
    /**
     * 关闭时间
     */
    private String endtime;
    /**
     * 纬度
     */
    private double mapx;
    /**
     * 经度
     */
    private double mapy;
    /**
     * 距离 (km)
     */
    private String distance;
    /**
     * 0 正常 1 维修中
     */
    private int status;
    /**
     * 0 无无障碍设施 1 有
     */
    private int disabled;
    /**
     * 规模 (人)
     */
    private String person;
    /**
     * 评分
     */
    private String score;
    /**
     * 评论数
     */
    private int count;
    /**
     * 标签统计
     */
    private List<LabelItem> labelList;

    /**
     * Leaves strings null, numbers 0 and labelList null.
     */
    public Toilet() {
    }

    public String getToiletId() {
        return toiletId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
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

    /**
     * Distance arrives as a string, so arithmetic on it needs parsing first.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LabelItem> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelItem> labelList) {
        this.labelList = labelList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序 (Toilet(Parcel)) 必须与这里的写入顺序一致
        dest.writeString(this.toiletId);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.image);
        dest.writeString(this.mobile);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        // Coordinates go in as doubles, mapx then mapy. Reading them swapped would exchange the
        // values, and reading them with another type would shift every later field.
        dest.writeDouble(this.mapx);
        dest.writeDouble(this.mapy);
        dest.writeString(this.distance);
        dest.writeInt(this.status);
        dest.writeInt(this.disabled);
        // person and score are strings even though they describe a size and a rating, so they use
        // writeString here and readString in the constructor.
        dest.writeString(this.person);
        dest.writeString(this.score);
        dest.writeInt(this.count);
        // writeTypedList writes the size first and then each LabelItem through its own
        // writeToParcel. A null list is written as a -1 size marker.
        dest.writeTypedList(this.labelList);
    }

    protected Toilet(Parcel in) {
        this.toiletId = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.image = in.readString();
        this.mobile = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.mapx = in.readDouble();
        this.mapy = in.readDouble();
        this.distance = in.readString();
        this.status = in.readInt();
        this.disabled = in.readInt();
        this.person = in.readString();
        this.score = in.readString();
        this.count = in.readInt();
        // createTypedArrayList reads that size and uses LabelItem.CREATOR for each element. It
        // returns null when the marker shows the list was null, so labelList is null after
        // parceling whenever it was null before.
        this.labelList = in.createTypedArrayList(LabelItem.CREATOR);
    }

    public static final Parcelable.Creator<Toilet> CREATOR = new Parcelable.Creator<Toilet>() {
        @Override
        public Toilet createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which expects the Parcel to be positioned at
            // the first field that writeToParcel wrote.
            return new Toilet(source);
        }

        @Override
        public Toilet[] newArray(int size) {
            return new Toilet[size];
        }
    };
}
