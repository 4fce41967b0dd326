/*
 * Represents one impression label and how often it was chosen. It is Parcelable so that lists of
 * labels can travel inside a Toilet's Parcel. writeToParcel and the Parcel constructor write and
 * read labelId, labelName and second in one fixed sequence.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论的印象标签 (getLabelList); second 为该标签被选的次数
 */
public class LabelItem implements Parcelable {

    private String labelId;
    private String labelName;
    /**
     * 被选次数
     */
    private int second;

    public LabelItem() {
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Because this is an int count, a label that was never chosen, or never set, reads 0.
     */
    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序 (LabelItem(Parcel)) 必须与这里的写入顺序一致
        dest.writeString(this.labelId);
        dest.writeString(this.labelName);
        dest.writeInt(this.second);
    }

    protected LabelItem(Parcel in) {
        this.labelId = in.readString();
        this.labelName = in.readString();
        // The int is read last to match the write order. Toilet relies on LabelItem.CREATOR when
        // it rebuilds its label list.
        this.second = in.readInt();
    }

    public static final Parcelable.Creator<LabelItem> CREATOR = new Parcelable.Creator<LabelItem>() {
        @Override
        public LabelItem createFromParcel(Parcel source) {
            return new LabelItem(source);
        }

        @Override
        public LabelItem[] newArray(int size) {
            return new LabelItem[size];
        }
    };
}
