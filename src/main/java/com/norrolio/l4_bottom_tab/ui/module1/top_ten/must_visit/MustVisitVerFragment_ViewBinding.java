/*
 * Connects the list_content view of MustVisitVerFragment's layout to its listContent field by id
 * and required type, and clears the field and the target reference on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class MustVisitVerFragment_ViewBinding implements Unbinder {
  private MustVisitVerFragment target;

  @UiThread
  public MustVisitVerFragment_ViewBinding(MustVisitVerFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MustVisitVerFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
