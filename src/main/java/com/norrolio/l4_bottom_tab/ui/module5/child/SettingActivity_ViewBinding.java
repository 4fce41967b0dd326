package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 3 annotated view fields of SettingActivity and sends clicks on exit, rl_personal_data,
 * rl_account_safety, rl_message_setting, rl_clear_cache and rl_about to onClick. unbind nulls the
 * fields, removes the listeners and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View exitView;
  private View rlPersonalDataView;
  private View rlAccountSafetyView;
  private View rlMessageSettingView;
  private View rlClearCacheView;
  private View rlAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.switchSeeMe = Utils.findRequiredViewAsType(source, R.id.switch_see_me, "field 'switchSeeMe'", SwitchCompat.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    exitView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_data, "method 'onClick'");
    rlPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_safety, "method 'onClick'");
    rlAccountSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'onClick'");
    rlMessageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSeeMe = null;
    target.cacheSize = null;
    target.exit = null;

    // The listeners are removed so the views no longer call back into the target.
    exitView.setOnClickListener(null);
    exitView = null;
    rlPersonalDataView.setOnClickListener(null);
    rlPersonalDataView = null;
    rlAccountSafetyView.setOnClickListener(null);
    rlAccountSafetyView = null;
    rlMessageSettingView.setOnClickListener(null);
    rlMessageSettingView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
  }
}
