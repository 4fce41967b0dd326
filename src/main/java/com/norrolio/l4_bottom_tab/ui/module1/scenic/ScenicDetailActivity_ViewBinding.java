/*
 * Binds the views of ScenicDetailActivity's layout to the activity's fields, sends clicks on five
 * views to its onClick, and undoes all of it in unbind. The constructor looks each view up by id
 * under a source view and casts it where the field is typed. Each clickable view is also kept in a
 * field here, so unbind can detach its listener later. unbind clears target first, so a second
 * call throws; it then nulls the activity's view fields and removes the five click listeners.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private ScenicDetailActivity target;

  /**
   * These five fields hold the clickable views, in order img_1, img_2, img_download, frame_sign_in
   * and frame_comment, so unbind can remove each listener.
   */
  private View view2131755463;

  private View view2131755464;

  private View view2131755457;

  private View view2131755456;

  private View view2131755423;

  @UiThread
  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textQiandao = Utils.findRequiredViewAsType(source, R.id.text_qiandao, "field 'textQiandao'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A view that fills a field and also takes clicks is looked up once. castView then checks its
    // type, so the same view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    view2131755463 = view;
    // Every listener here calls the same target.onClick, so the activity must tell the clicks
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.frameImgWrapper = Utils.findRequiredViewAsType(source, R.id.frame_img_wrapper, "field 'frameImgWrapper'", FrameLayout.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onClick'");
    target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frame_sign_in has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.frame_sign_in, "method 'onClick'");
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frame_comment is looked up only to attach the click listener, like frame_sign_in.
    view = Utils.findRequiredView(source, R.id.frame_comment, "method 'onClick'");
    view2131755423 = view;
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
    ScenicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, so any later unbind call fails at
    // the guard above.
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.imgTop = null;
    target.textName = null;
    target.textDesc = null;
    target.textQiandao = null;
    target.textScore = null;
    target.textAddress = null;
    target.imgGuide = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.toolbarRightbtn = null;
    target.toolbar = null;
    target.appbar = null;
    target.toolbarBg = null;
    target.imgProgress = null;
    target.frameImgWrapper = null;
    target.viewShadow = null;
    target.imgDownload = null;

    // Removing each listener stops the views from keeping a listener that still refers to the
    // activity.
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
  }
}
