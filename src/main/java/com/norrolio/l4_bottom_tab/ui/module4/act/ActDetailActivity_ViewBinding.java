/*
 * Binds ActDetailActivity's view fields to views found by id under a source view, and connects the
 * expand checkbox and the vote and enroll views to the activity's handlers. unbind reverses both
 * steps and then refuses a second call. The activity relies on the unbind step, since
 * onLoadComplete tests imgTop for null to detect it.
 */
package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class ActDetailActivity_ViewBinding implements Unbinder {
  private ActDetailActivity target;

  /**
   * Kept so unbind can detach the listeners even after the target's fields are cleared.
   */
  private View checkExpandView;
  private View textVoteView;
  private View btnEnrollView;

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target) {
    // With no source given, views are looked up under the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailActivity_ViewBinding(final ActDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field for that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_expand, "field 'checkExpand' and method 'onCheckedChanged'");
    target.checkExpand = Utils.castView(view, R.id.check_expand, "field 'checkExpand'", CheckBox.class);
    checkExpandView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.frameOverlay = Utils.findRequiredViewAsType(source, R.id.frame_overlay, "field 'frameOverlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.text_vote, "field 'textVote' and method 'onClick'");
    target.textVote = Utils.castView(view, R.id.text_vote, "field 'textVote'", TextView.class);
    textVoteView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes only doClick on, so vote
    // and enroll cannot fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll' and method 'onClick'");
    target.btnEnroll = Utils.castView(view, R.id.btn_enroll, "field 'btnEnroll'", Button.class);
    btnEnrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDate = null;
    target.textAddress = null;
    target.textCity = null;
    target.textContent = null;
    target.checkExpand = null;
    target.frameOverlay = null;
    target.textVote = null;
    target.btnEnroll = null;
    target.imgTop = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.toolbarRightbtn = null;
    target.toolbar = null;
    target.appbar = null;
    target.llAction = null;

    ((CompoundButton) checkExpandView).setOnCheckedChangeListener(null);
    checkExpandView = null;
    textVoteView.setOnClickListener(null);
    textVoteView = null;
    btnEnrollView.setOnClickListener(null);
    btnEnrollView = null;
  }
}
