// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change of the map's
// camera, applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

/**
 * 地图状态更新
 */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
