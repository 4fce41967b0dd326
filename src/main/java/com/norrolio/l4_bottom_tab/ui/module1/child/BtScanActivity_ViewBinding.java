package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.ScaleLineProgressView;

/**
 * Binds the 4 annotated view fields of BtScanActivity and sends clicks on bt_start_scan to
 * onClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class BtScanActivity_ViewBinding implements Unbinder {
  private BtScanActivity target;

  private View btStartScanView;

  @UiThread
  public BtScanActivity_ViewBinding(BtScanActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtScanActivity_ViewBinding(final BtScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_start_scan, "field 'btStartScan' and method 'onClick'");
    target.btStartScan = Utils.castView(view, R.id.bt_start_scan, "field 'btStartScan'", ImageView.class);
    btStartScanView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scaleView = Utils.findRequiredViewAsType(source, R.id.scale_view, "field 'scaleView'", ScaleLineProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtScanActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textHint = null;
    target.btStartScan = null;
    target.scaleView = null;

    // The listeners are removed so the views no longer call back into the target.
    btStartScanView.setOnClickListener(null);
    btStartScanView = null;
  }
}
