/*
 * Like entry that accepts either of two field names for the same data: userId or beUserId, and
 * headPortrait or icon. Getters return the first field when set, else the second. All four raw
 * fields are parceled in a fixed order.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支持点赞的item
 */
public class PraiseItem implements Parcelable {
    private String userId;
    private String headPortrait;
    private String beUserId;
    private String icon;

    public PraiseItem() {

    }

    public String getUserId() {
        // E.g. userId null and beUserId "7" gives "7". setUserId writes only userId, so beUserId
        // stays as the fallback.
        return userId == null ? beUserId : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPortrait() {
        return headPortrait == null ? icon : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match PraiseItem(Parcel). All four fields, fallbacks included, are written so
        // the getters behave the same after a round trip.
        dest.writeString(this.userId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.beUserId);
        dest.writeString(this.icon);
    }

    protected PraiseItem(Parcel in) {
        this.userId = in.readString();
        this.headPortrait = in.readString();
        this.beUserId = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<PraiseItem> CREATOR = new Parcelable.Creator<PraiseItem>() {
        @Override
        public PraiseItem createFromParcel(Parcel source) {
            return new PraiseItem(source);
        }

        @Override
        public PraiseItem[] newArray(int size) {
            return new PraiseItem[size];
        }
    };
}
