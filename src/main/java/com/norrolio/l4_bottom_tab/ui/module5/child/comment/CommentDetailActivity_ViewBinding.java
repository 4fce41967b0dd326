/*
 * Connects CommentDetailActivity's annotated fields to the views in its layout and sends clicks on
 * three of those views to onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type and keeps the three clickable views so their listeners can be detached
 * later. unbind nulls every field, removes those listeners and can run only once per binding.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View textLoadMoreView;

  private View sendView;

  private View rlTargetView;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView has installed
   * the layout.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the field in that error.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentTag = Utils.findRequiredViewAsType(source, R.id.comment_tag, "field 'commentTag'", TextView.class);
    target.photoGv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photoGv'", NineGridView.class);
    target.commentPhoto = Utils.findRequiredViewAsType(source, R.id.comment_photo, "field 'commentPhoto'", ImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentLocation = Utils.findRequiredViewAsType(source, R.id.comment_location, "field 'commentLocation'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(source, R.id.look_num, "field 'lookNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.listZanUser = Utils.findRequiredViewAsType(source, R.id.list_zan_user, "field 'listZanUser'", RecyclerView.class);
    target.divLine = Utils.findRequiredView(source, R.id.div_line, "field 'divLine'");
    target.listChildComment = Utils.findRequiredViewAsType(source, R.id.list_child_comment, "field 'listChildComment'", RecyclerView.class);
    target.progressLoadMore = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progressLoadMore'", ProgressBar.class);
    // text_load_more is both a field and a click target. It is looked up once, cast for the field,
    // and kept in textLoadMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.text_load_more, "field 'textLoadMore' and method 'onViewClicked'");
    target.textLoadMore = Utils.castView(view, R.id.text_load_more, "field 'textLoadMore'", TextView.class);
    textLoadMoreView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. All three
    // listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
    target.llCommentWrapper = Utils.findRequiredViewAsType(source, R.id.ll_comment_wrapper, "field 'llCommentWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.frameReply = Utils.findRequiredViewAsType(source, R.id.frame_reply, "field 'frameReply'", FrameLayout.class);
    // rl_target has no field in the activity. It is only looked up to attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_target, "method 'onViewClicked'");
    rlTargetView = view;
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
    CommentDetailActivity target = this.target;
    // Clearing target right after the check makes a second unbind call throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userName = null;
    target.userTime = null;
    target.ratingBar = null;
    target.commentContent = null;
    target.commentTag = null;
    target.photoGv = null;
    target.commentPhoto = null;
    target.commentName = null;
    target.commentLocation = null;
    target.lookNum = null;
    target.commentNum = null;
    target.likeNum = null;
    target.listZanUser = null;
    target.divLine = null;
    target.listChildComment = null;
    target.progressLoadMore = null;
    target.textLoadMore = null;
    target.llLoadMore = null;
    target.llCommentWrapper = null;
    target.send = null;
    target.input = null;
    target.frameReply = null;

    // Removes the listeners so these views no longer hold the activity through their anonymous
    // callbacks.
    textLoadMoreView.setOnClickListener(null);
    textLoadMoreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    rlTargetView.setOnClickListener(null);
    rlTargetView = null;
  }
}
