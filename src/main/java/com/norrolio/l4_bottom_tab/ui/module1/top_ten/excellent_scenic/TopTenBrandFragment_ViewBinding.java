/*
 * Connects the list_content view of the fragment's layout to its listContent field, and clears
 * that field again on unbind. The constructor looks the view up by id and required type; unbind
 * drops both the field and the target reference.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class TopTenBrandFragment_ViewBinding implements Unbinder {
  private TopTenBrandFragment target;

  @UiThread
  public TopTenBrandFragment_ViewBinding(TopTenBrandFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTenBrandFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
