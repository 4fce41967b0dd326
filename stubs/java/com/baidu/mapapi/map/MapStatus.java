// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatus): the camera of the map, its
// centre point and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图状态
 */
public final class MapStatus {

    /** 缩放级别范围 */
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    /** 地图中心；由 Builder 构建且未设置时为 null（表示保持当前值） */
    public final LatLng target;
    /** 缩放级别；由 Builder 构建且未设置时为 NaN（表示保持当前值） */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** 用本状态中设置了的项覆盖 current，得到新的完整状态 */
    MapStatus applyTo(MapStatus current) {
        LatLng t = target != null ? target : current.target;
        float z = Float.isNaN(zoom) ? current.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return new MapStatus(t, z);
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }

    public static final class Builder {

        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
