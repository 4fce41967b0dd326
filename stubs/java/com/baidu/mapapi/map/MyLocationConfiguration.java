// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationConfiguration): how the
// own-position layer is drawn (mode, whether the icon turns with the direction, custom icon).
package com.baidu.mapapi.map;

/**
 * 定位图层配置
 */
public class MyLocationConfiguration {

    /** 定位图层显示方式 */
    public enum LocationMode {
        /** 普通：地图不随位置移动 */
        NORMAL,
        /** 跟随：每次定位后地图中心移到当前位置 */
        FOLLOWING,
        /** 罗盘：跟随并按方向旋转图标 */
        COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
