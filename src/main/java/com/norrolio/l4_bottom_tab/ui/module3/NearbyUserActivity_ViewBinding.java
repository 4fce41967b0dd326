/*
 * Fills each view field of NearbyUserActivity by looking its ID up under a root view, and clears
 * them all again on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

public class NearbyUserActivity_ViewBinding implements Unbinder {
  private NearbyUserActivity target;

  @UiThread
  public NearbyUserActivity_ViewBinding(NearbyUserActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyUserActivity_ViewBinding(NearbyUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type; the quoted field
    // name appears in that error message.
    target.toolbarRb1 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb1, "field 'toolbarRb1'", RadioButton.class);
    target.toolbarRb2 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb2, "field 'toolbarRb2'", RadioButton.class);
    target.toolbarRg = Utils.findRequiredViewAsType(source, R.id.toolbar_rg, "field 'toolbarRg'", RadioGroup.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageViewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'messageViewPager'", OperableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUserActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binder no longer holds the activity even
    // though the fields below are cleared one by one.
    this.target = null;

    target.toolbarRb1 = null;
    target.toolbarRb2 = null;
    target.toolbarRg = null;
    target.toolbarLeftbtn = null;
    target.toolbar = null;
    target.messageViewPager = null;
  }
}
