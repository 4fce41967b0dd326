// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker): a point marker on the map with its
// icon and extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 标注覆盖物
 */
public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
