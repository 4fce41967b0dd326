package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the annotated view field of RollerActivity. unbind nulls the field and may run only once.
 */
public class RollerActivity_ViewBinding implements Unbinder {
  private RollerActivity target;

  @UiThread
  public RollerActivity_ViewBinding(RollerActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollerActivity_ViewBinding(RollerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field named.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
