/*
 * Binds ExcellentScenicActivity's view fields by id under the given root view. It also attaches a
 * page-change listener that forwards page selections to the activity's onPageSelected. unbind
 * reverses both steps. The view and listener are kept in fields so that exactly the same listener
 * instance can be removed later.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ExcellentScenicActivity_ViewBinding implements Unbinder {
  private ExcellentScenicActivity target;

  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public ExcellentScenicActivity_ViewBinding(ExcellentScenicActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentScenicActivity_ViewBinding(final ExcellentScenicActivity target, View source) {
    this.target = target;

    // Required lookups fail when the id is not found or has the wrong type, and the error names
    // the field or method in the quoted description.
    target.rgCategory = Utils.findRequiredViewAsType(source, R.id.rg_category, "field 'rgCategory'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded. The scroll callbacks are deliberately empty.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }

      @Override public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentScenicActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCategory = null;
    target.viewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // Dropped after removal so the binding no longer holds the view or the listener.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
