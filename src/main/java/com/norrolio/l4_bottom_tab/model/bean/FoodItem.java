/*
 * Holds one food entry as delivered by the server and lets it travel between Android components
 * inside a Parcel. Its state is four strings and one int. writeToParcel and the Parcel constructor
 * form a pair that must stay in step. CREATOR is how the platform reaches that constructor when it
 * rebuilds an instance.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 十大必吃的一道美食 (getFoodList)
 */
public class FoodItem implements Parcelable {

    /**
     * Identifier of the entry. It is null until set, and a null value survives the Parcel round
     * trip because writeString and readString both carry null.
     */
    private String snackId;
    private String snackName;
    private String title;
    /**
     * 图片地址
     */
    private String icon;
    /**
     * 是否已点赞 0 未点赞 1 已点赞
     */
    private int isZambia;

    public FoodItem() {
    }

    public String getSnackId() {
        return snackId;
    }

    public void setSnackId(String snackId) {
        this.snackId = snackId;
    }

    public String getSnackName() {
        return snackName;
    }

    public void setSnackName(String snackName) {
        this.snackName = snackName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsZambia() {
        return isZambia;
    }

    public void setIsZambia(int isZambia) {
        this.isZambia = isZambia;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序 (FoodItem(Parcel)) 必须与这里的写入顺序一致
        dest.writeString(this.snackId);
        dest.writeString(this.snackName);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        // The int is written last, so the constructor must read all four strings before it calls
        // readInt.
        dest.writeInt(this.isZambia);
    }

    protected FoodItem(Parcel in) {
        this.snackId = in.readString();
        this.snackName = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.isZambia = in.readInt();
    }

    public static final Parcelable.Creator<FoodItem> CREATOR = new Parcelable.Creator<FoodItem>() {
        @Override
        public FoodItem createFromParcel(Parcel source) {
            return new FoodItem(source);
        }

        @Override
        public FoodItem[] newArray(int size) {
            return new FoodItem[size];
        }
    };
}
