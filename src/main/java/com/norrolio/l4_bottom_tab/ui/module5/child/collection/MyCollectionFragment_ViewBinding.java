/*
 * Links the fragment's five view fields to the inflated layout and sends delete-image clicks to
 * onViewClicked through a debouncing listener. unbind undoes both, and may run only once.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 功能:我的 - 我的收藏
 */

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View imgDeleteView;

  @UiThread
  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout and the
    // field types must agree.
    target.collectionRecycleView = Utils.findRequiredViewAsType(source, R.id.collection_recycle_view, "field 'collectionRecycleView'", RecyclerView.class);
    target.collectionPtr = Utils.findRequiredViewAsType(source, R.id.collection_ptr, "field 'collectionPtr'", PtrClassicFrameLayout.class);
    target.rbCheckAll = Utils.findRequiredViewAsType(source, R.id.rb_check_all, "field 'rbCheckAll'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Debouncing drops repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frameBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // A null target marks bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRecycleView = null;
    target.collectionPtr = null;
    target.rbCheckAll = null;
    target.imgDelete = null;
    target.frameBottom = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
