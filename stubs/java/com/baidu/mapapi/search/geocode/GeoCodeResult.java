// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCodeResult): the answer type
// of forward geocoding. The app never asks for one, so the stand-in never produces it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * 地理编码结果（地址 → 坐标）
 */
public class GeoCodeResult {

    private final LatLng location;
    private final String address;

    GeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
