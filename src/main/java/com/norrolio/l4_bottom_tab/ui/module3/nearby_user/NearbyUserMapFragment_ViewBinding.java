/*
 * Connects NearbyUserMapFragment to its layout by finding the map view in the given root and
 * assigning it to the fragment's baiduMapView field; unbind clears that field again.
 */
package com.norrolio.l4_bottom_tab.ui.module3.nearby_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.norrolio.l4_bottom_tab.R;

public class NearbyUserMapFragment_ViewBinding implements Unbinder {
  private NearbyUserMapFragment target;

  @UiThread
  public NearbyUserMapFragment_ViewBinding(NearbyUserMapFragment target, View source) {
    this.target = target;

    target.baiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map_view, "field 'baiduMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUserMapFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baiduMapView = null;
  }
}
