/*
 * Binds StrategyListActivity's four view fields to views with matching ids and routes taps on
 * rl_pos to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * activity window's decor view. unbind clears the fields and the listener.
 */
package com.norrolio.l4_bottom_tab.ui.module1.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class StrategyListActivity_ViewBinding implements Unbinder {
  private StrategyListActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target is gone.
   */
  private View view2131755492;

  @UiThread
  public StrategyListActivity_ViewBinding(StrategyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyListActivity_ViewBinding(final StrategyListActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.arad_content, "field 'listContent'", RecyclerView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    View view;
    // One lookup serves both the rlPos field and the click handler; the cast fails if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_pos, "field 'rlPos' and method 'onViewClicked'");
    target.rlPos = Utils.castView(view, R.id.rl_pos, "field 'rlPos'", RelativeLayout.class);
    view2131755492 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open LocationActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyListActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.textCity = null;
    target.rlPos = null;
    target.editContent = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    view2131755492.setOnClickListener(null);
    view2131755492 = null;
  }
}
