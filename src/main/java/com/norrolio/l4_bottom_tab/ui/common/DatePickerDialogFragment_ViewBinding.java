package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * Binds the 6 annotated view fields of DatePickerDialogFragment and sends clicks on text_bt_cancel
 * and text_bt_ok to onClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class DatePickerDialogFragment_ViewBinding implements Unbinder {
  private DatePickerDialogFragment target;

  private View textBtCancelView;
  private View textBtOkView;

  @UiThread
  public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", NumberPickerView.class);
    target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'pickerMonth'", NumberPickerView.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.text_bt_cancel, "field 'textBtCancel' and method 'onClick'");
    target.textBtCancel = Utils.castView(view, R.id.text_bt_cancel, "field 'textBtCancel'", TextView.class);
    textBtCancelView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bt_ok, "field 'textBtOk' and method 'onClick'");
    target.textBtOk = Utils.castView(view, R.id.text_bt_ok, "field 'textBtOk'", TextView.class);
    textBtOkView = view;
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
    DatePickerDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.pickerYear = null;
    target.pickerMonth = null;
    target.pickerDay = null;
    target.textBtCancel = null;
    target.textBtOk = null;

    // The listeners are removed so the views no longer call back into the target.
    textBtCancelView.setOnClickListener(null);
    textBtCancelView = null;
    textBtOkView.setOnClickListener(null);
    textBtOkView = null;
  }
}
