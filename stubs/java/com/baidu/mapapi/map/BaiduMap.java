// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the controller of a map view.
// It keeps what the app puts on the map (overlays, markers, info window, own-position data and
// layer configuration, map type, camera) so it can be drawn and read back, and dispatches the
// user's touches, taps on markers and taps on the map to the listeners the app sets.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地图控制器
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    /** 地图触摸事件（每个 MotionEvent 都会送达） */
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    /** 点击标注 */
    public interface OnMarkerClickListener {
        /** @return 是否消费了此次点击 */
        boolean onMarkerClick(Marker marker);
    }

    /** 点击地图 */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        /**
         * Never called in this stub, which has no base-map POIs; in the SDK a tap on a base-map
         * label goes here instead of onMapClick.
         */
        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    /** 与 SDK 一致，初始中心为北京、级别 12，直到应用设置 */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;

    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    // ---- 地图状态 ----

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** 立即移到新状态（没有动画过程） */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        mapStatus = update.status.applyTo(mapStatus);
        refresh();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        refresh();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * @return 屏幕点与经纬度的转换（不为 null）
     */
    public Projection getProjection() {
        return new Projection(this);
    }

    // ---- 定位图层 ----

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        refresh();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * 设置当前位置；跟随 / 罗盘模式下地图中心随之移动。
     */
    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        if (data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            mapStatus = new MapStatus(new LatLng(data.latitude, data.longitude), mapStatus.zoom);
        }
        refresh();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
        refresh();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    // ---- 覆盖物 ----

    /**
     * 按选项添加覆盖物，后添加的画在上面。
     */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        refresh();
        return overlay;
    }

    /** 移除所有覆盖物和信息窗 */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
        view.onInfoWindowChanged();
        refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
        view.onInfoWindowChanged();
        refresh();
    }

    /** 当前显示的信息窗，没有时为 null（替身补充，便于读回） */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** 地图上的所有覆盖物，按添加顺序（替身补充，便于读回） */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** 地图上的所有标注，按添加顺序（替身补充，便于读回） */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    // ---- 监听 ----

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /**
     * 点击一个标注：交给标注点击监听（替身补充；在地图上点中标注时也走这里）。
     *
     * @return 监听是否消费了点击
     */
    public boolean performMarkerClick(Marker marker) {
        return marker != null && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /**
     * 点击地图上没有标注的一点（替身补充；在地图上点空白处时也走这里）。
     */
    public void performMapClick(LatLng point) {
        if (point != null && onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    // ---- 供 MapView 使用 ----

    void dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    /** 按像素平移地图中心 */
    void panBy(double dx, double dy) {
        double[] c = Projection.toWorld(mapStatus.target, mapStatus.zoom);
        mapStatus = new MapStatus(Projection.fromWorld(c[0] + dx, c[1] + dy, mapStatus.zoom), mapStatus.zoom);
        refresh();
    }

    /** 屏幕上一点被点击：点中标注时交给标注监听，否则（或未消费时）作为地图点击 */
    void tapAt(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null && performMarkerClick(marker)) {
            return;
        }
        performMapClick(getProjection().fromScreen(x, y));
    }

    /** 屏幕点处最上层的标注（图标底边中点对准标注位置） */
    Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            double[] p = projection.toScreen(marker.position);
            android.graphics.Bitmap bmp = marker.icon.resolve(view.getContext());
            // An icon not yet decoded counts as 40×40 px here. The hit box also ignores any anchor
            // set on the marker, which the SDK uses to place the icon.
            int w = bmp != null ? bmp.getWidth() : 40;
            int h = bmp != null ? bmp.getHeight() : 40;
            if (x >= p[0] - w / 2.0 && x <= p[0] + w / 2.0 && y >= p[1] - h && y <= p[1]) {
                return marker;
            }
        }
        return null;
    }

    List<Overlay> overlaysForDrawing() {
        return overlays;
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    void refresh() {
        view.requestLayout();
        view.invalidate();
    }
}
