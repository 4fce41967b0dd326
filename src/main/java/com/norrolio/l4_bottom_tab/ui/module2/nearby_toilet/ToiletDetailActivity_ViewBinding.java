/*
 * Wires the detail screen's views by id and routes four clickable views to onViewClicked. The
 * one-argument constructor searches the window's decor view; the other searches a given source
 * view. The four clickable views are kept so that unbind can remove their listeners after it
 * clears every view field on the target. unbind may run once; a second call throws.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class ToiletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private ToiletDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View frameHelpView;
  private View frameCommentView;
  private View imgGotoView;
  private View frameCorrectView;

  @UiThread
  public ToiletDetailActivity_ViewBinding(ToiletDetailActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToiletDetailActivity_ViewBinding(final ToiletDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the text names the
    // field in that error.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_help, "field 'frameHelp' and method 'onViewClicked'");
    target.frameHelp = Utils.castView(view, R.id.frame_help, "field 'frameHelp'", FrameLayout.class);
    frameHelpView = view;
    // The listener debounces repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_comment, "field 'frameComment' and method 'onViewClicked'");
    target.frameComment = Utils.castView(view, R.id.frame_comment, "field 'frameComment'", FrameLayout.class);
    frameCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_goto, "field 'imgGoto' and method 'onViewClicked'");
    target.imgGoto = Utils.castView(view, R.id.img_goto, "field 'imgGoto'", ImageView.class);
    imgGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbar_wrapper, "field 'toolbarWrapper'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.textScale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'textScale'", TextView.class);
    target.textDisability = Utils.findRequiredViewAsType(source, R.id.text_disability, "field 'textDisability'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    // frame_correct has no field on the target, so only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.frame_correct, "method 'onViewClicked'");
    frameCorrectView = view;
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
    ToiletDetailActivity target = this.target;
    // A second unbind call fails here instead of touching the released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.frameHelp = null;
    target.frameComment = null;
    target.imgTop = null;
    target.imgGoto = null;
    target.textAddress = null;
    target.viewCover = null;
    target.textTitle = null;
    target.toolbarLeftbtn = null;
    target.imgProgress = null;
    target.toolbar = null;
    target.toolbarWrapper = null;
    target.appbar = null;
    target.viewShadow = null;
    target.textScale = null;
    target.textDisability = null;
    target.imgStatus = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    frameHelpView.setOnClickListener(null);
    frameHelpView = null;
    frameCommentView.setOnClickListener(null);
    frameCommentView = null;
    imgGotoView.setOnClickListener(null);
    imgGotoView = null;
    frameCorrectView.setOnClickListener(null);
    frameCorrectView = null;
  }
}
