// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi): a point of interest of the base
// map. The stand-in map has no base-map POIs, so none is ever reported.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 底图上的兴趣点
 */
public final class MapPoi {

    private final String name;
    private final LatLng position;

    MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
