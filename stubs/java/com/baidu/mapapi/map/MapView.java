// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView). The real view renders map tiles
// with a native engine; this one is a plain view: it draws a blank base map with a tile grid, the
// overlays (polylines, markers), the own-position layer and the info window its BaiduMap keeps,
// pans the map when dragged, and turns a tap into a marker click or a map click.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图视图
 */
public class MapView extends FrameLayout {

    private static final String KEY_LAT = "com.baidu.mapapi.map.MapView.lat";
    private static final String KEY_LNG = "com.baidu.mapapi.map.MapView.lng";
    private static final String KEY_ZOOM = "com.baidu.mapapi.map.MapView.zoom";

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private View infoView;
    private boolean zoomControlsShown = true;
    private boolean destroyed;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 恢复 onSaveInstanceState 保存的地图中心和级别 */
    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(target).zoom(savedInstanceState.getFloat(KEY_ZOOM)).build()));
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Empty in this stub, whereas the SDK's view pauses its map rendering here. Its onResume
     * restarts that rendering, and above, onResume only redraws.
     */
    public void onPause() {
    }

    /**
     * Here this only stops touch handling and clears the map's overlays. The SDK's view also tears
     * down its map engine at this point.
     */
    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        MapStatus status = map.getMapStatus();
        outState.putDouble(KEY_LAT, status.target.latitude);
        outState.putDouble(KEY_LNG, status.target.longitude);
        outState.putFloat(KEY_ZOOM, status.zoom);
    }

    /** 替身不画缩放按钮，只记录设置 */
    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    // ---- 信息窗：作为子 View 放在其位置上方 ----

    void onInfoWindowChanged() {
        InfoWindow window = map.getInfoWindow();
        View next = window == null ? null : window.view;
        if (next == infoView) {
            return;
        }
        if (infoView != null) {
            removeView(infoView);
        }
        infoView = next;
        if (next != null) {
            if (next.getParent() instanceof ViewGroup) {
                ((ViewGroup) next.getParent()).removeView(next);
            }
            addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (window != null && infoView != null) {
            double[] p = map.getProjection().toScreen(window.position);
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int l = (int) Math.round(p[0] - w / 2.0);
            int t = (int) Math.round(p[1] + window.yOffset - h);
            infoView.layout(l, t, l + w, t + h);
        }
    }

    // ---- 手势：拖动平移，点击交给标注 / 地图 ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || destroyed) {
            return false;
        }
        // Only one-finger drag panning and single taps are handled in this stub. The SDK's view
        // also zooms on pinch and double tap and can rotate and tilt the map; none of these happen
        // here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // 手指向右拖，地图内容跟着右移，中心向左
                    map.panBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.panBy(lastX - event.getX(), lastY - event.getY());
                } else {
                    performClick();
                    map.tapAt(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        map.dispatchTouch(event);
        return true;
    }

    // ---- 绘制 ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int type = map.getMapType();
        // The map type only picks a flat background colour here. The SDK shows street tiles or
        // satellite imagery for these types.
        canvas.drawColor(type == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(70, 84, 62)
                : type == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(242, 239, 233));
        Projection projection = map.getProjection();
        if (type != BaiduMap.MAP_TYPE_NONE) {
            drawGrid(canvas, w, h);
        }

        for (Overlay overlay : map.overlaysForDrawing()) {
            if (overlay instanceof Polyline) {
                drawPolyline(canvas, projection, (Polyline) overlay);
            }
        }
        for (Overlay overlay : map.overlaysForDrawing()) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap bmp = marker.icon.resolve(getContext());
                double[] p = projection.toScreen(marker.position);
                if (bmp != null && !bmp.isRecycled()) {
                    canvas.drawBitmap(bmp, (float) (p[0] - bmp.getWidth() / 2.0), (float) (p[1] - bmp.getHeight()), null);
                }
            }
        }
        drawMyLocation(canvas, projection);
    }

    private void drawGrid(Canvas canvas, int w, int h) {
        MapStatus status = map.getMapStatus();
        double[] c = Projection.toWorld(status.target, status.zoom);
        double left = c[0] - w / 2.0;
        double top = c[1] - h / 2.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(222, 218, 210));
        for (double x = Math.ceil(left / 256) * 256 - left; x < w; x += 256) {
            canvas.drawLine((float) x, 0, (float) x, h, paint);
        }
        for (double y = Math.ceil(top / 256) * 256 - top; y < h; y += 256) {
            canvas.drawLine(0, (float) y, w, (float) y, paint);
        }
    }

    private void drawPolyline(Canvas canvas, Projection projection, Polyline polyline) {
        Path path = new Path();
        for (int i = 0; i < polyline.points.size(); i++) {
            double[] p = projection.toScreen(polyline.points.get(i));
            if (i == 0) {
                path.moveTo((float) p[0], (float) p[1]);
            } else {
                path.lineTo((float) p[0], (float) p[1]);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.width);
        paint.setColor(polyline.color);
        canvas.drawPath(path, paint);
    }

    private void drawMyLocation(Canvas canvas, Projection projection) {
        MyLocationData data = map.getLocationData();
        if (!map.isMyLocationEnabled() || data == null) {
            return;
        }
        double[] p = projection.toScreen(new LatLng(data.latitude, data.longitude));
        float x = (float) p[0];
        float y = (float) p[1];
        // 精度圈
        float radius = (float) (data.accuracy / projection.metersPerPixel());
        if (radius > 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(40, 30, 136, 229));
            canvas.drawCircle(x, y, radius, paint);
        }
        MyLocationConfiguration config = map.getLocationConfiguration();
        Bitmap icon = config != null && config.customMarker != null ? config.customMarker.resolve(getContext()) : null;
        if (icon != null && !icon.isRecycled()) {
            canvas.save();
            if (config.enableDirection) {
                canvas.rotate(data.direction, x, y);
            }
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            canvas.restore();
        } else {
            // With no custom icon, this stub draws a fixed blue dot, not the SDK's own default
            // location icon.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 9, paint);
            paint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(x, y, 6, paint);
        }
    }
}
