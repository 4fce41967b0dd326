/*
 * Image record with three URL fields that stand in for one another: each getter prefers its own
 * field and falls back to the other two. getImageInfo turns them into the ImageInfo type from the
 * ninegrid library. Only the three strings travel through a Parcel, and the ImageInfo is rebuilt
 * lazily after unparceling.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lzy.ninegrid.ImageInfo;

/**
 * 图片数据源， 支持 ninegridview 的 ImageInfo
 */
public class ImageItem implements Parcelable {
    private String imgPath;
    private String imgMaxPath;
    private String image;
    private ImageInfo imageInfo;

    public ImageItem() {

    }

    public String getImgPath() {
        // Checks imgPath, then imgMaxPath, then image; e.g. with only image set it returns image,
        // and it returns null only when all three are null.
        return imgPath != null ? imgPath : imgMaxPath != null ? imgMaxPath : image;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgMaxPath() {
        return imgMaxPath != null?imgMaxPath: imgPath!=null? imgPath : image;
    }

    public String getImage() {
        return image!=null?image:imgPath!=null? imgPath : imgMaxPath;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImgMaxPath(String imgMaxPath) {
        this.imgMaxPath = imgMaxPath;
    }

    /**
     * Reuses one cached ImageInfo and overwrites both URLs on every call, so later setter changes
     * show up. The thumbnail takes imgPath, else image. The big image takes imgMaxPath, unless
     * imgPath and imgMaxPath are both null, in which case it takes image.
     */
    public ImageInfo getImageInfo() {
        if (imageInfo == null) {
            imageInfo = new ImageInfo();
        }
        if (imgPath==null){
            imageInfo.setThumbnailUrl(image);
        }else {
            imageInfo.setThumbnailUrl(imgPath);
        }
        if (imgMaxPath==null&&imgPath==null){
            imageInfo.setBigImageUrl(image);
        }else {
            imageInfo.setBigImageUrl(imgMaxPath);
        }
        return imageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
        dest.writeString(this.imgMaxPath);
        dest.writeString(this.image);
    }

    protected ImageItem(Parcel in) {
        this.imgPath = in.readString();
        this.imgMaxPath = in.readString();
        this.image = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
