// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PolylineOptions): builder of a Polyline.
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线选项
 */
public final class PolylineOptions extends OverlayOptions {

    /**
     * Only points, colour and width are kept. The SDK's class also offers dotted lines, textures,
     * per-segment colours and z-index, which this stub lacks.
     */
    private List<LatLng> points;
    private int color = Color.BLACK;
    private int width = 5;

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("points count can not less than 2");
        }
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        if (width > 0) {
            this.width = width;
        }
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null) {
            throw new IllegalStateException("when you add polyline, you must set the points");
        }
        Polyline polyline = new Polyline();
        polyline.points = points;
        polyline.color = color;
        polyline.width = width;
        return polyline;
    }
}
