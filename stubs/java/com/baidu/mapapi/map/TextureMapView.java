// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.TextureMapView): the map view drawn through
// a TextureView in the real SDK. Here it is the same plain view as the stand-in MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 基于 TextureView 的地图视图
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
