// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Polyline): a line through points on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 折线覆盖物
 */
public final class Polyline extends Overlay {

    List<LatLng> points;
    int color;
    int width;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
