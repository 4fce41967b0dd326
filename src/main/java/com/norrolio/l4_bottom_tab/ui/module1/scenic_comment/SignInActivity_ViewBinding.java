package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
 * Binds the 9 annotated view fields of SignInActivity and sends clicks on img_submit to onClick.
 * unbind nulls the fields, removes the listeners and may run only once.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View imgSubmitView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.shadowLine = Utils.findRequiredView(source, R.id.shadow_line, "field 'shadowLine'");
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onClick'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowLine = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarBg = null;
    target.scrollContent = null;
    target.imgSubmit = null;
    target.editContent = null;
    target.gridPic = null;

    // The listeners are removed so the views no longer call back into the target.
    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
  }
}
