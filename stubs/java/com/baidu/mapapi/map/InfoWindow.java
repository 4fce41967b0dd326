// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.InfoWindow): a view shown on the map above
// a point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * 信息窗
 */
public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    /**
     * @param yOffset 相对 position 在 y 轴的偏移（像素，负值向上）
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        if (view == null || position == null) {
            throw new IllegalArgumentException("view and position can not be null");
        }
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }
}
