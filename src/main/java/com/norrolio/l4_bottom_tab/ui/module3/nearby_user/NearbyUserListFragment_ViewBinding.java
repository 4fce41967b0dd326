/*
 * Fills NearbyUserListFragment's list and refresh-layout fields from its inflated view, and clears
 * them on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module3.nearby_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NearbyUserListFragment_ViewBinding implements Unbinder {
  private NearbyUserListFragment target;

  /**
   * Only one constructor exists, taking the fragment's inflated view as the root to search.
   */
  @UiThread
  public NearbyUserListFragment_ViewBinding(NearbyUserListFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUserListFragment target = this.target;
    // A second unbind throws, so the fragment must call unbind only once per bind, as
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
  }
}
