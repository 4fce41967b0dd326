/*
 * Fills MyCommentFragment's two view fields from the inflated layout and clears them again. The
 * constructor looks up each id and casts it to the field's type. unbind nulls the fields and can
 * run only once.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCommentFragment_ViewBinding implements Unbinder {
  private MyCommentFragment target;

  @UiThread
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or is not a RecyclerView.
    target.commentRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_recycle_view, "field 'commentRecycleView'", RecyclerView.class);
    target.commentPtr = Utils.findRequiredViewAsType(source, R.id.comment_ptr, "field 'commentPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRecycleView = null;
    target.commentPtr = null;
  }
}
