/*
 * Binds the smiley loading view from an inflated row into the smiley row's holder, and clears it
 * again on unbind.
 */
package com.norrolio.l4_bottom_tab.multi_type.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.SmileyLoadingView;

public class SmilyPtrViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private SmilyPtrViewProvider.ViewHolder target;

  @UiThread
  public SmilyPtrViewProvider$ViewHolder_ViewBinding(SmilyPtrViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks loading_view or that view is not a SmileyLoadingView.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", SmileyLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmilyPtrViewProvider.ViewHolder target = this.target;
    // A second unbind throws, since the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
  }
}
