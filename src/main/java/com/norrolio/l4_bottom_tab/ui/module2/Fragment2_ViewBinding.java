/*
 * Binds Fragment2's toolbar, pager and image views by id and sends clicks on the add and SOS
 * images to Fragment2.onClick through debouncing listeners. Each lookup uses a required-view
 * helper, so a missing id fails during binding rather than leaving a null field. unbind reverses
 * all of this by nulling every bound field and detaching both click listeners, and it may run only
 * once.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  /**
   * Holds the add image so unbind can detach its listener.
   */
  private View view2131755545;

  /**
   * Holds the SOS image for the same reason.
   */
  private View view2131755546;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    target.toolbarRb1 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb1, "field 'toolbarRb1'", RadioButton.class);
    target.toolbarRb2 = Utils.findRequiredViewAsType(source, R.id.toolbar_rb2, "field 'toolbarRb2'", RadioButton.class);
    target.toolbarRg = Utils.findRequiredViewAsType(source, R.id.toolbar_rg, "field 'toolbarRg'", RadioGroup.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", OperableViewPager.class);
    View view;
    // A single lookup serves both the imgAddWc field and its click listener.
    view = Utils.findRequiredView(source, R.id.img_add_wc, "field 'imgAddWc' and method 'onClick'");
    target.imgAddWc = Utils.castView(view, R.id.img_add_wc, "field 'imgAddWc'", ImageView.class);
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sos, "field 'imgSos' and method 'onClick'");
    target.imgSos = Utils.castView(view, R.id.img_sos, "field 'imgSos'", ImageView.class);
    view2131755546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRb1 = null;
    target.toolbarRb2 = null;
    target.toolbarRg = null;
    target.toolbarLeftbtn = null;
    target.toolbar = null;
    target.pagerContent = null;
    target.imgAddWc = null;
    target.imgSos = null;

    // Listeners are detached before the view references are dropped.
    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755546.setOnClickListener(null);
    view2131755546 = null;
  }
}
