/*
 * Connects ToiletMapFragment's map view and two image fields to the views under the given root by
 * id, failing on a missing or mistyped view, and routes clicks on the location image to the
 * fragment's onClick through a debouncing listener. unbind clears all three fields and detaches
 * that listener, and a second call throws because target is already null.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.norrolio.l4_bottom_tab.R;

public class ToiletMapFragment_ViewBinding implements Unbinder {
  private ToiletMapFragment target;

  private View imgLocationView;

  @UiThread
  public ToiletMapFragment_ViewBinding(final ToiletMapFragment target, View source) {
    this.target = target;

    target.baiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'baiduMapView'", TextureMapView.class);
    target.imgSpot = Utils.findRequiredViewAsType(source, R.id.img_spot, "field 'imgSpot'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // Kept separately so unbind can remove the click listener after the fragment's own field has
    // been set to null.
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baiduMapView = null;
    target.imgSpot = null;
    target.imgLocation = null;

    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
