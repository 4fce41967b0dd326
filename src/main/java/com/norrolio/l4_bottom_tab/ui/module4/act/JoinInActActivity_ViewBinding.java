package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Binds the 12 annotated view fields of JoinInActActivity and sends clicks on text_join to
 * onViewClicked. unbind nulls the fields, removes the listeners and may run only once.
 */
public class JoinInActActivity_ViewBinding implements Unbinder {
  private JoinInActActivity target;

  private View textJoinView;

  @UiThread
  public JoinInActActivity_ViewBinding(JoinInActActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinInActActivity_ViewBinding(final JoinInActActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.llNameWrapper = Utils.findRequiredViewAsType(source, R.id.ll_name_wrapper, "field 'llNameWrapper'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.llPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.ll_phone_wrapper, "field 'llPhoneWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_join, "field 'textJoin' and method 'onViewClicked'");
    target.textJoin = Utils.castView(view, R.id.text_join, "field 'textJoin'", TextView.class);
    textJoinView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webRoles = Utils.findRequiredViewAsType(source, R.id.web_roles, "field 'webRoles'", WebView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinInActActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.editName = null;
    target.llNameWrapper = null;
    target.editPhone = null;
    target.llPhoneWrapper = null;
    target.textJoin = null;
    target.webRoles = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.toolbarRightbtn = null;
    target.toolbar = null;
    target.appbar = null;

    // The listeners are removed so the views no longer call back into the target.
    textJoinView.setOnClickListener(null);
    textJoinView = null;
  }
}
