package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 2 annotated view fields of InputActivity and sends text changes of edit_content to
 * onTextChanged. unbind nulls the fields, removes the listeners and may run only once.
 */
public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  private View editContentView;
  private TextWatcher editContentTextWatcher;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onTextChanged'");
    target.editContent = Utils.castView(view, R.id.edit_content, "field 'editContent'", EditText.class);
    editContentView = view;
    editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editContentTextWatcher);
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.toolbarRightbtn = null;

    // The listeners are removed so the views no longer call back into the target.
    ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
    editContentTextWatcher = null;
    editContentView = null;
  }
}
