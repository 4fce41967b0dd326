// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): base of everything put on the
// map (markers, polylines); keeps its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * 地图覆盖物
 */
public abstract class Overlay {

    /** 所在的地图，移除后为 null */
    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
