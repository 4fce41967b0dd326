/*
 * Connects a HotSearchViewProvider.ViewHolder to its item view: the constructor finds the inner
 * RecyclerView by id and stores it as gridHotSearch, and unbind clears that field.
 */
package com.norrolio.l4_bottom_tab.multi_type.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class HotSearchViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private HotSearchViewProvider.ViewHolder target;

  @UiThread
  public HotSearchViewProvider$ViewHolder_ViewBinding(HotSearchViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks grid_hot_search or that view is not a RecyclerView.
    target.gridHotSearch = Utils.findRequiredViewAsType(source, R.id.grid_hot_search, "field 'gridHotSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchViewProvider.ViewHolder target = this.target;
    // A repeated unbind throws here, since the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridHotSearch = null;
  }
}
