/*
 * Binds the grid_hot_city RecyclerView onto the hot-city ViewHolder in the constructor and nulls
 * it in unbind. Clearing the target first makes a second unbind throw IllegalStateException.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class HotCityViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private HotCityViewProvider.ViewHolder target;

  @UiThread
  public HotCityViewProvider$ViewHolder_ViewBinding(HotCityViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.gridHotCity = Utils.findRequiredViewAsType(source, R.id.grid_hot_city, "field 'gridHotCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridHotCity = null;
  }
}
