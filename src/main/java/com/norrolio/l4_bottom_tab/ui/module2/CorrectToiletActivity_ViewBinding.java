package com.norrolio.l4_bottom_tab.ui.module2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 4 annotated view fields of CorrectToiletActivity and sends clicks on btn_location and
 * text_submit to onViewClicked. unbind nulls the fields, removes the listeners and may run only
 * once.
 */
public class CorrectToiletActivity_ViewBinding implements Unbinder {
  private CorrectToiletActivity target;

  private View btnLocationView;
  private View textSubmitView;

  @UiThread
  public CorrectToiletActivity_ViewBinding(CorrectToiletActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectToiletActivity_ViewBinding(final CorrectToiletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.editToiletName = Utils.findRequiredViewAsType(source, R.id.edit_toilet_name, "field 'editToiletName'", EditText.class);
    target.rgDisabled = Utils.findRequiredViewAsType(source, R.id.rg_disabled, "field 'rgDisabled'", RadioGroup.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
    btnLocationView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onViewClicked'");
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectToiletActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editToiletName = null;
    target.rgDisabled = null;
    target.gridPic = null;
    target.btnLocation = null;

    // The listeners are removed so the views no longer call back into the target.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
