/*
 * Connects ActVoteListActivity's view fields to the views in its layout and disconnects them
 * again. The constructor looks up each view by id and assigns it to the matching field, and unbind
 * sets every field back to null. The activity keeps the returned Unbinder and calls unbind in
 * onDestroy, which is why its callbacks check for null views.
 */
package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class ActVoteListActivity_ViewBinding implements Unbinder {
  private ActVoteListActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole content set by
   * setContentView, which must therefore run first.
   */
  @UiThread
  public ActVoteListActivity_ViewBinding(ActVoteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVoteListActivity_ViewBinding(ActVoteListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the expected class, so every one of these views is mandatory in the layout.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textJoinNum = Utils.findRequiredViewAsType(source, R.id.text_join_num, "field 'textJoinNum'", TextView.class);
    target.textVoteNum = Utils.findRequiredViewAsType(source, R.id.text_vote_num, "field 'textVoteNum'", TextView.class);
    target.textBrowserNum = Utils.findRequiredViewAsType(source, R.id.text_browser_num, "field 'textBrowserNum'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.textVote = Utils.findRequiredViewAsType(source, R.id.text_vote, "field 'textVote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActVoteListActivity target = this.target;
    // The target is cleared before the fields are reset, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.imgTop = null;
    target.textJoinNum = null;
    target.textVoteNum = null;
    target.textBrowserNum = null;
    target.textTitle = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.toolbarRightbtn = null;
    target.toolbar = null;
    target.appbar = null;
    target.textVote = null;
  }
}
