package com.norrolio.l4_bottom_tab.ui.module3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the 3 annotated view fields of Fragment3 and sends clicks on arad_loading_error to
 * onViewClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  private View aradLoadingErrorView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aradContent = Utils.findRequiredViewAsType(source, R.id.arad_content, "field 'aradContent'", PtrFrameLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.arad_loading_error, "method 'onViewClick'");
    aradLoadingErrorView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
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
    Fragment3 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aradContent = null;
    target.listContent = null;

    // The listeners are removed so the views no longer call back into the target.
    aradLoadingErrorView.setOnClickListener(null);
    aradLoadingErrorView = null;
  }
}
