/*
 * Holds a vote summary: three int counters, one image path and a list of SpotListBean entries,
 * each with an image, a name, an id and an isZambia int. Neither class is Parcelable or
 * Serializable, and every getter returns its field as stored.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

public class ScenicVote {

    private int participate;
    private int browse;
    private String imgPath;
    private int ticket;

    /**
     * Null until setSpotList is called. getSpotList returns this same list instance, so changes
     * made through it change this object.
     */
    private List<SpotListBean> spotList;

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public List<SpotListBean> getSpotList() {
        return spotList;
    }

    public void setSpotList(List<SpotListBean> spotList) {
        this.spotList = spotList;
    }

    /**
     * Static nested, so it can be created without a ScenicVote instance and holds no reference to
     * one.
     */
    public static class SpotListBean {
        private String image;
        private String spotName;
        private int isZambia;
        private String spotId;

        public String getSpotName() {
            return spotName;
        }

        public void setSpotName(String spotName) {
            this.spotName = spotName;
        }

        public int getIsZambia() {
            return isZambia;
        }

        public void setIsZambia(int isZambia) {
            this.isZambia = isZambia;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSpotId() {
            return spotId;
        }

        public void setSpotId(String spotId) {
            this.spotId = spotId;
        }
    }
}
