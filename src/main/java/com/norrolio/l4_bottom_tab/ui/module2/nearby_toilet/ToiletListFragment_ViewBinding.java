/*
 * Connects ToiletListFragment's two view fields to the views with ids list_content and
 * refresh_content under the given root, failing if either is missing or of the wrong type, and
 * sets both fields back to null on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ToiletListFragment_ViewBinding implements Unbinder {
  private ToiletListFragment target;

  @UiThread
  public ToiletListFragment_ViewBinding(ToiletListFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
  }
}
