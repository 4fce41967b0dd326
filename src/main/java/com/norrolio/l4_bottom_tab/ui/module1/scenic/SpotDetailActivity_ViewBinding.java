package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 3 annotated view fields of SpotDetailActivity and sends check changes of check_music
 * to onCheckedChanged and page selection of pager_content to onPageSelected. unbind nulls the
 * fields, removes the listeners and may run only once.
 */
public class SpotDetailActivity_ViewBinding implements Unbinder {
  private SpotDetailActivity target;

  private View checkMusicView;
  private View pagerContentView;
  private ViewPager.OnPageChangeListener pagerContentOnPageChangeListener;

  @UiThread
  public SpotDetailActivity_ViewBinding(SpotDetailActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotDetailActivity_ViewBinding(final SpotDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.check_music, "field 'checkMusic' and method 'onCheckedChanged'");
    target.checkMusic = Utils.castView(view, R.id.check_music, "field 'checkMusic'", CheckBox.class);
    checkMusicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pager_content, "field 'pagerContent' and method 'onPageSelected'");
    target.pagerContent = Utils.castView(view, R.id.pager_content, "field 'pagerContent'", ViewPager.class);
    pagerContentView = view;
    pagerContentOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerContentOnPageChangeListener);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkMusic = null;
    target.pagerContent = null;
    target.toolbarTitle = null;

    // The listeners are removed so the views no longer call back into the target.
    ((CompoundButton) checkMusicView).setOnCheckedChangeListener(null);
    checkMusicView = null;
    ((ViewPager) pagerContentView).removeOnPageChangeListener(pagerContentOnPageChangeListener);
    pagerContentOnPageChangeListener = null;
    pagerContentView = null;
  }
}
