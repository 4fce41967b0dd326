/*
 * Binds MyScoreActivity's list and refresh-layout fields to views found by id, and nulls them
 * again on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    // Searches the activity's decor view, so it only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvUserJifenDetails = Utils.findRequiredViewAsType(source, R.id.rv_user_jifen_details, "field 'rvUserJifenDetails'", RecyclerView.class);
    target.scorePtr = Utils.findRequiredViewAsType(source, R.id.score_ptr, "field 'scorePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    // A second unbind throws; target is cleared first so the binding stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserJifenDetails = null;
    target.scorePtr = null;
  }
}
