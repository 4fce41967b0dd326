/*
 * Wires AddToiletActivity to its layout. Each bound field is looked up by id in a source view and
 * assigned to the activity, and the four clickable views get listeners that forward to
 * onViewClicked. unbind reverses this by nulling every field and detaching those listeners, and it
 * may run only once per binding.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class AddToiletActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind, so null here means unbind has already run.
   */
  private AddToiletActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View textSubmitView;
  private View llStartTimeWrapperView;
  private View llEndTimeWrapperView;
  private View imgAddPicView;

  @UiThread
  public AddToiletActivity_ViewBinding(AddToiletActivity target) {
    // This binds against the window's decor view, which contains the content view, so it only
    // finds the views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToiletActivity_ViewBinding(final AddToiletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's name when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.textRules = Utils.findRequiredViewAsType(source, R.id.text_rules, "field 'textRules'", TextView.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", RecyclerView.class);
    // Views with a click binding are found once, cast for the field, and kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onViewClicked'");
    target.textSubmit = Utils.castView(view, R.id.text_submit, "field 'textSubmit'", TextView.class);
    textSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been processed
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.rbUsing = Utils.findRequiredViewAsType(source, R.id.rb_using, "field 'rbUsing'", RadioButton.class);
    target.rbMaintaining = Utils.findRequiredViewAsType(source, R.id.rb_maintaining, "field 'rbMaintaining'", RadioButton.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_wrapper, "field 'llStartTimeWrapper' and method 'onViewClicked'");
    target.llStartTimeWrapper = Utils.castView(view, R.id.ll_start_time_wrapper, "field 'llStartTimeWrapper'", LinearLayout.class);
    llStartTimeWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_wrapper, "field 'llEndTimeWrapper' and method 'onViewClicked'");
    target.llEndTimeWrapper = Utils.castView(view, R.id.ll_end_time_wrapper, "field 'llEndTimeWrapper'", LinearLayout.class);
    llEndTimeWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_pic, "field 'imgAddPic' and method 'onViewClicked'");
    target.imgAddPic = Utils.castView(view, R.id.img_add_pic, "field 'imgAddPic'", ImageView.class);
    imgAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editToiletName = Utils.findRequiredViewAsType(source, R.id.edit_toilet_name, "field 'editToiletName'", EditText.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", EditText.class);
    target.rgDisabled = Utils.findRequiredViewAsType(source, R.id.rg_disabled, "field 'rgDisabled'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToiletActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.textRules = null;
    target.gridPic = null;
    target.textSubmit = null;
    target.editAddress = null;
    target.rbUsing = null;
    target.rbMaintaining = null;
    target.rgStatus = null;
    target.editName = null;
    target.editPhone = null;
    target.textStartTime = null;
    target.llStartTimeWrapper = null;
    target.textEndTime = null;
    target.llEndTimeWrapper = null;
    target.imgAddPic = null;
    target.editToiletName = null;
    target.editPeople = null;
    target.rgDisabled = null;

    // Removing the listeners stops these views from holding the activity through the captured
    // target.
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    llStartTimeWrapperView.setOnClickListener(null);
    llStartTimeWrapperView = null;
    llEndTimeWrapperView.setOnClickListener(null);
    llEndTimeWrapperView = null;
    imgAddPicView.setOnClickListener(null);
    imgAddPicView = null;
  }
}
