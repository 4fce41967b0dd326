/*
 * Binds two views of a DevelopmentFragment to its fields from a root view, and clears them again
 * on unbind. The constructor looks up a RecyclerView and a pull-to-refresh frame by id, and unbind
 * sets both fields back to null.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DevelopmentFragment_ViewBinding implements Unbinder {
  private DevelopmentFragment target;

  @UiThread
  public DevelopmentFragment_ViewBinding(DevelopmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or has the wrong type, so a
    // layout change surfaces here and not later as a null field.
    target.rvDevelopment = Utils.findRequiredViewAsType(source, R.id.rv_development, "field 'rvDevelopment'", RecyclerView.class);
    target.developmentPtr = Utils.findRequiredViewAsType(source, R.id.development_ptr, "field 'developmentPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentFragment target = this.target;
    // Clearing the target first means a second unbind call throws here and never runs the nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevelopment = null;
    target.developmentPtr = null;
  }
}
