/*
 * Binds StrategyList2Activity's RecyclerView and EditText fields from the layout, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the root, so it
 * must run after setContentView.
 */
package com.norrolio.l4_bottom_tab.ui.module3.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class StrategyList2Activity_ViewBinding implements Unbinder {
  private StrategyList2Activity target;

  @UiThread
  public StrategyList2Activity_ViewBinding(StrategyList2Activity target) {
    // The decor view is the root of the whole window, so both ids are searched across the entire
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyList2Activity_ViewBinding(StrategyList2Activity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.arad_content, "field 'listContent'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyList2Activity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.editContent = null;
  }
}
