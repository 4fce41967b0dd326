/*
 * Connects the activity's annotated fields and handlers to views in its layout. Each required view
 * is looked up by id and cast, the select-all checkbox forwards check changes to onCheckedChanged,
 * and the delete icon forwards clicks to onClick. unbind undoes this once by clearing the fields
 * and detaching the listeners.
 */
package com.norrolio.l4_bottom_tab.ui.module1.find_my_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ParkingListActivity_ViewBinding implements Unbinder {
  private ParkingListActivity target;

  private View checkAllView;
  private View imgDeleteView;

  @UiThread
  public ParkingListActivity_ViewBinding(ParkingListActivity target) {
    // Binding from an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingListActivity_ViewBinding(final ParkingListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onCheckedChanged'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    // The raw view is kept so that unbind can detach its listener after the activity field has
    // been cleared.
    checkAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameCheckAll = Utils.findRequiredViewAsType(source, R.id.frame_check_all, "field 'frameCheckAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingListActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightbtn = null;
    target.listContent = null;
    target.checkAll = null;
    target.imgDelete = null;
    target.frameCheckAll = null;

    ((CompoundButton) checkAllView).setOnCheckedChangeListener(null);
    checkAllView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
