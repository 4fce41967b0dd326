package com.norrolio.l4_bottom_tab.ui.module1.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the annotated view field of TurnOnBtDialogFragment and sends clicks on btn_ok to onClick.
 * unbind nulls the field, removes the listeners and may run only once.
 */
public class TurnOnBtDialogFragment_ViewBinding implements Unbinder {
  private TurnOnBtDialogFragment target;

  private View btnOkView;

  @UiThread
  public TurnOnBtDialogFragment_ViewBinding(final TurnOnBtDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOnBtDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;

    // The listeners are removed so the views no longer call back into the target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
