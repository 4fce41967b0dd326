/*
 * Binds ScenicHelpActivity's RadioGroup and ViewPager for ButterKnife and forwards page selections
 * to the activity's onPageSelected; unbind removes that listener and clears the fields.
 */
package com.norrolio.l4_bottom_tab.ui.module3.scenic_help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ScenicHelpActivity_ViewBinding implements Unbinder {
  private ScenicHelpActivity target;

  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public ScenicHelpActivity_ViewBinding(ScenicHelpActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicHelpActivity_ViewBinding(final ScenicHelpActivity target, View source) {
    this.target = target;

    target.rgCategory = Utils.findRequiredViewAsType(source, R.id.rg_category, "field 'rgCategory'", RadioGroup.class);
    View view;
    // findRequiredView throws if the layout lacks this id; the message names both the field and
    // the bound method.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; the scroll position and scroll state callbacks do nothing.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicHelpActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCategory = null;
    target.viewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
