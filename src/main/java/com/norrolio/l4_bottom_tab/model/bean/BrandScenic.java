/*
 * Serializable holder for brand travel data whose picture and imgPath fields stand in for each
 * other, so whichever one is set is returned by both getters.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.io.Serializable;

/**
 * 品牌旅行参数封装
 */
public class BrandScenic implements Serializable{
    private String brandId;
    private String picture;
    private String conent;
    private String brandName;
    private String brief;
    private String imgPath;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPicture() {
        // Falls back to imgPath; e.g. picture null and imgPath "a" gives "a", and both null gives
        // null.
        return picture==null?imgPath:picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getImgPath() {
        // Mirror of getPicture, preferring imgPath and falling back to picture.
        return imgPath==null?picture:imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
