// Stand-in for NineGridView (com.lzy.ninegrid.ImageInfo): one picture of a nine-grid, its
// thumbnail URL (shown in the grid) and big-image URL (shown in the preview).
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * 九宫格中的一张图片
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{thumbnailUrl='" + thumbnailUrl + "', bigImageUrl='" + bigImageUrl + "'}";
    }
}
