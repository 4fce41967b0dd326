// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): converts between screen
// points of the map view and coordinates, using a Web-Mercator world of 256 * 2^zoom pixels with
// the map centre at the middle of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * 屏幕坐标与经纬度的转换
 */
public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        return fromScreen(point.x, point.y);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double[] xy = toScreen(latLng);
        return new Point((int) Math.round(xy[0]), (int) Math.round(xy[1]));
    }

    LatLng fromScreen(double x, double y) {
        MapStatus status = map.getMapStatus();
        double[] c = toWorld(status.target, status.zoom);
        return fromWorld(c[0] + x - map.viewWidth() / 2.0, c[1] + y - map.viewHeight() / 2.0, status.zoom);
    }

    double[] toScreen(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double[] c = toWorld(status.target, status.zoom);
        double[] p = toWorld(latLng, status.zoom);
        double size = worldSize(status.zoom);
        // 取与中心经度差最小的那一份世界（跨 180° 经线时）
        double dx = p[0] - c[0];
        if (dx > size / 2) dx -= size;
        if (dx < -size / 2) dx += size;
        return new double[]{map.viewWidth() / 2.0 + dx, map.viewHeight() / 2.0 + p[1] - c[1]};
    }

    /** 当前缩放级别下，在中心纬度处每像素代表的米数 */
    double metersPerPixel() {
        MapStatus status = map.getMapStatus();
        return Math.cos(Math.toRadians(status.target.latitude)) * 2 * Math.PI * 6378137 / worldSize(status.zoom);
    }

    /**
     * This stub uses a Web-Mercator world of 256 * 2^zoom pixels on the given coordinates. The SDK
     * projects through Baidu's own coordinate system, so pixel positions here can differ from the
     * real map at the same status.
     */
    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double[] toWorld(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (latLng.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360 - 180;
        lng = ((lng + 180) % 360 + 360) % 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
        return new LatLng(lat, lng);
    }
}
