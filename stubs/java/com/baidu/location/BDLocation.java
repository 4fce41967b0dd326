// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one position fix with its
// result type, accuracy radius, city and address.
package com.baidu.location;

/**
 * 一次定位结果
 */
public class BDLocation {

    /** GPS 定位成功 */
    public static final int TypeGpsLocation = 61;
    /** 无法获取有效定位依据导致定位失败 */
    public static final int TypeCriteriaException = 62;
    /** 网络不通导致定位失败 */
    public static final int TypeNetWorkException = 63;
    /** 网络定位成功 */
    public static final int TypeNetWorkLocation = 161;
    /** 服务端网络定位失败 */
    public static final int TypeServerError = 167;

    /**
     * This stub keeps only position, accuracy radius, result type, city and address. The SDK's
     * BDLocation also carries speed, direction, altitude and fix time, which have no getters here.
     */
    private double latitude;
    private double longitude;
    private float radius;
    private int locType;
    private String city;
    private String addrStr;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", lat=" + latitude + ", lng=" + longitude
                + ", radius=" + radius + ", city=" + city + ", addr=" + addrStr + "}";
    }
}
