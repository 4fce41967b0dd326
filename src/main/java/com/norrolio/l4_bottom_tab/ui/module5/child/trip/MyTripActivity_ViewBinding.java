/*
 * Binds MyTripActivity's ten view fields by id and sends message-icon taps to its onClick. unbind
 * nulls every field, then detaches that listener through the stored imgMsgView.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class MyTripActivity_ViewBinding implements Unbinder {
  private MyTripActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's fields are nulled.
   */
  private View imgMsgView;

  @UiThread
  public MyTripActivity_ViewBinding(MyTripActivity target) {
    // The decor view holds the bound views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.appBarImage = Utils.findRequiredViewAsType(source, R.id.app_bar_image, "field 'appBarImage'", ImageView.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the imgMsg field and the click binding, and the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.appBarImage = null;
    target.toolbarBg = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.imgMsg = null;
    target.imgProgress = null;
    target.toolbar = null;
    target.appbar = null;

    // The anonymous listener holds target, so clearing it removes the view's last path back to the
    // activity.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
  }
}
