/*
 * Holds three lists returned together: one of Scenic items and two of Strategy items. Getters
 * return the stored list as is, so each list stays null until its setter is called.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

public class HomeData {
    /**
     * 景区
     */
    private List<Scenic> seList;
    /**
     * ra 品牌
     */
    private List<Strategy> raList;
    /**
     * 攻略
     */
    private List<Strategy> imgList;

    /**
     * No-arg constructor leaves all three lists null.
     */
    public HomeData() {
    }

    public List<Strategy> getImgList() {
        return imgList;
    }

    public void setImgList(List<Strategy> imgList) {
        this.imgList = imgList;
    }

    public List<Strategy> getRaList() {
        return raList;
    }

    public void setRaList(List<Strategy> raList) {
        this.raList = raList;
    }

    public List<Scenic> getSeList() {
        return seList;
    }

    public void setSeList(List<Scenic> seList) {
        this.seList = seList;
    }

}
