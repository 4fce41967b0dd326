package com.norrolio.l4_bottom_tab.ui.module4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the 3 annotated view fields of Fragment4 and sends clicks on arad_loading_empty and
 * arad_loading_error to onViewClick. unbind nulls the fields, removes the listeners and may run
 * only once.
 */
public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  private View aradLoadingEmptyView;
  private View aradLoadingErrorView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", TwinklingRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.arad_content, "field 'listContent'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.arad_loading_empty, "method 'onViewClick'");
    aradLoadingEmptyView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arad_loading_error, "method 'onViewClick'");
    aradLoadingErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContent = null;
    target.listContent = null;
    target.toolbar = null;

    // The listeners are removed so the views no longer call back into the target.
    aradLoadingEmptyView.setOnClickListener(null);
    aradLoadingEmptyView = null;
    aradLoadingErrorView.setOnClickListener(null);
    aradLoadingErrorView = null;
  }
}
