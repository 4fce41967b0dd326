/*
 * Describes one saved parking spot with address, coordinates and creation time. It has no Parcel
 * support.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 保存的停车位置 (getParkingList); toString() 返回记录 id, 删除时按逗号拼接
 */
public class ParkingPosition {

    private String id;
    private String address;
    /**
     * 纬度
     */
    private double mapx;
    /**
     * 经度
     */
    private double mapy;
    private String createtime;

    public ParkingPosition() {
    }

    @Override
    public String toString() {
        // Returns the id only. For example, positions with ids "3" and "7" joined by commas give
        // "3,7". If the id is unset, this returns null.
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * mapx holds latitude and mapy longitude, the reverse of the usual x/y habit, so keep the
     * order straight when building a map point.
     */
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
