package com.norrolio.l4_bottom_tab.ui.module2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 5 annotated view fields of ToiletSosActivity and sends clicks on img_submit and
 * img_call to onViewClicked. unbind nulls the fields, removes the listeners and may run only once.
 */
public class ToiletSosActivity_ViewBinding implements Unbinder {
  private ToiletSosActivity target;

  private View imgSubmitView;
  private View imgCallView;

  @UiThread
  public ToiletSosActivity_ViewBinding(ToiletSosActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToiletSosActivity_ViewBinding(final ToiletSosActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onViewClicked'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textWorkTime = Utils.findRequiredViewAsType(source, R.id.text_work_time, "field 'textWorkTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletSosActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubmit = null;
    target.imgCall = null;
    target.textWorkTime = null;
    target.editContent = null;
    target.toolbar = null;

    // The listeners are removed so the views no longer call back into the target.
    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}
