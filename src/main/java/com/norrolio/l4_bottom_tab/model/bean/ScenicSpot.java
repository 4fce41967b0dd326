/*
 * Parcelable record for one scenic spot: text, voice and image strings, two int counters, an id
 * and two double coordinates. It has only plain get/set pairs. writeToParcel and the Parcel
 * constructor handle the nine fields in the same order, so a spot can pass between Android
 * components.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 景点
 */
public class ScenicSpot implements Parcelable {
    private String contnet;
    private String voice;
    private int browse;
    private String spotName;
    private String image;
    private int sum;
    private String spotId;
    /**
     * Stored and parceled as doubles, keeping full precision across a Parcel round trip.
     */
    private double mapx;
    private double mapy;

    public String getContnet() {
        return contnet;
    }

    public void setContnet(String contnet) {
        this.contnet = contnet;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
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

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the Parcel layout. Strings, ints and doubles interleave, so each read in
     * ScenicSpot(Parcel) must use the same type at the same position, or later fields come back
     * wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contnet);
        dest.writeString(this.voice);
        dest.writeInt(this.browse);
        dest.writeString(this.spotName);
        dest.writeString(this.image);
        dest.writeInt(this.sum);
        dest.writeString(this.spotId);
        dest.writeDouble(this.mapx);
        dest.writeDouble(this.mapy);
    }

    /**
     * No-arg constructor leaves strings null and numbers zero, so 0.0 coordinates cannot be told
     * apart from unset ones.
     */
    public ScenicSpot() {
    }

    /**
     * Mirrors writeToParcel step by step; a new field must be added at the same position in both.
     */
    protected ScenicSpot(Parcel in) {
        this.contnet = in.readString();
        this.voice = in.readString();
        this.browse = in.readInt();
        this.spotName = in.readString();
        this.image = in.readString();
        this.sum = in.readInt();
        this.spotId = in.readString();
        this.mapx = in.readDouble();
        this.mapy = in.readDouble();
    }

    /**
     * Static CREATOR that Parcel readers use to rebuild ScenicSpot instances and arrays.
     */
    public static final Parcelable.Creator<ScenicSpot> CREATOR = new Parcelable.Creator<ScenicSpot>() {
        @Override
        public ScenicSpot createFromParcel(Parcel source) {
            return new ScenicSpot(source);
        }

        @Override
        public ScenicSpot[] newArray(int size) {
            return new ScenicSpot[size];
        }
    };
}
