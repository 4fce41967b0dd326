/*
 * Carries one strategy entry's title, text, like and collection state, day number and three image
 * fields, and parcels them for passing between Android components. The three image getters fall
 * back on one another, so a caller gets an image whenever any of icon, img or imgPath is set. The
 * parcel methods store the raw fields, so the same fallbacks apply again after unparcelling.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Strategy implements Parcelable {

    private String icon;
    private String conent;
    private String title;
    private int zambia;
    private int isZambia;
    private int isColl;//是否收藏 0;没有收藏 1:已收藏
    private String img;
    private String imgPath;
    private String raidersId;
    private int day;

    /**
     * Prefers icon, then img, then imgPath. For example, with only imgPath set to "a.png" this
     * returns "a.png". It returns null only when all three fields are null.
     */
    public String getIcon() {
        if(icon != null)
            return icon;
        else if(img != null)
            return img;
        else
            return imgPath;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZambia() {
        return zambia;
    }

    public void setZambia(int zambia) {
        this.zambia = zambia;
    }

    public int getIsZambia() {
        return isZambia;
    }

    public void setIsZambia(int isZambia) {
        this.isZambia = isZambia;
    }

    public int getIsColl() {
        return isColl;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }

    /**
     * Uses the same fallback with img first, then imgPath, then icon. So getIcon and getImg give
     * different results only when two or more of the fields are set.
     */
    public String getImg() {
        if(img != null)
            return img;
        else if(imgPath != null)
            return imgPath;
        else
            return icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Tries imgPath, then img, then icon. With only icon set, all three image getters return that
     * same value.
     */
    public String getImgPath() {
        if(imgPath != null)
            return imgPath;
        else if(img != null)
            return img;
        else
            return icon;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored fields, not the getter results. An unset image field therefore stays null
     * across the parcel, and its fallback is worked out again on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.conent);
        dest.writeString(this.title);
        dest.writeInt(this.zambia);
        dest.writeInt(this.isZambia);
        dest.writeInt(this.isColl);
        dest.writeString(this.img);
        dest.writeString(this.imgPath);
        dest.writeString(this.raidersId);
        dest.writeInt(this.day);
    }

    public Strategy() {
    }

    /**
     * Reads the ten values in the order writeToParcel writes them, with string and int reads at
     * exactly the same positions. Reading an int where a string was written would misread every
     * later field.
     */
    protected Strategy(Parcel in) {
        this.icon = in.readString();
        this.conent = in.readString();
        this.title = in.readString();
        this.zambia = in.readInt();
        this.isZambia = in.readInt();
        this.isColl = in.readInt();
        this.img = in.readString();
        this.imgPath = in.readString();
        this.raidersId = in.readString();
        this.day = in.readInt();
    }

    /**
     * The framework looks this up by the name CREATOR to rebuild Strategy objects and arrays of
     * them.
     */
    public static final Creator<Strategy> CREATOR = new Creator<Strategy>() {
        @Override
        public Strategy createFromParcel(Parcel source) {
            return new Strategy(source);
        }

        @Override
        public Strategy[] newArray(int size) {
            return new Strategy[size];
        }
    };
}
