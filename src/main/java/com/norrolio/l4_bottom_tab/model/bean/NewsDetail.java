/*
 * Holds one news summary shown in a list and is Parcelable so that an item can be passed to
 * another screen. writeToParcel writes four strings and then two ints. The Parcel constructor,
 * reached through CREATOR, reads them back in the same sequence.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 便民资讯 (getServiceList 的 newsList)
 */
public class NewsDetail implements Parcelable {

    /**
     * News identifier. A null value survives parceling because writeString and readString carry
     * null.
     */
    private String newsId;
    private String title;
    /**
     * 图片地址
     */
    private String img;
    /**
     * Kept as the raw string from the data; no parsing happens here.
     */
    private String createtime;
    /**
     * 浏览次数
     */
    private int browse;
    /**
     * 评论数
     */
    private int comSum;

    /**
     * Leaves all strings null and both counts 0.
     */
    public NewsDetail() {
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getComSum() {
        return comSum;
    }

    public void setComSum(int comSum) {
        this.comSum = comSum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parceled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取顺序 (NewsDetail(Parcel)) 必须与这里的写入顺序一致
        dest.writeString(this.newsId);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.createtime);
        // browse and comSum close the Parcel in that order, and the constructor reads them last
        // with readInt.
        dest.writeInt(this.browse);
        dest.writeInt(this.comSum);
    }

    protected NewsDetail(Parcel in) {
        this.newsId = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.createtime = in.readString();
        this.browse = in.readInt();
        // If a field is added, it must appear at the same position here and in writeToParcel, or
        // every later value shifts.
        this.comSum = in.readInt();
    }

    public static final Parcelable.Creator<NewsDetail> CREATOR = new Parcelable.Creator<NewsDetail>() {
        @Override
        public NewsDetail createFromParcel(Parcel source) {
            return new NewsDetail(source);
        }

        @Override
        public NewsDetail[] newArray(int size) {
            return new NewsDetail[size];
        }
    };
}
