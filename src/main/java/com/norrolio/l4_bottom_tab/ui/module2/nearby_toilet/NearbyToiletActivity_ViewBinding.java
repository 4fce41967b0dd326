/*
 * Assigns the activity's six view fields from views looked up by id under a root view, and clears
 * them again on unbind. A binding must be unbound at most once.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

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

public class NearbyToiletActivity_ViewBinding implements Unbinder {
  private NearbyToiletActivity target;

  @UiThread
  public NearbyToiletActivity_ViewBinding(NearbyToiletActivity target) {
    // The root defaults to the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyToiletActivity_ViewBinding(NearbyToiletActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, and uses the field description in that error.
    target.toolbarRb1 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb1, "field 'toolbarRb1'", RadioButton.class);
    target.toolbarRb2 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb2, "field 'toolbarRb2'", RadioButton.class);
    target.toolbarRg = Utils.findRequiredViewAsType(source, R.id.toolbar_rg, "field 'toolbarRg'", RadioGroup.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", OperableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyToiletActivity target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRb1 = null;
    target.toolbarRb2 = null;
    target.toolbarRg = null;
    target.toolbarLeftbtn = null;
    target.toolbar = null;
    target.pagerContent = null;
  }
}
