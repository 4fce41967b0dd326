/*
 * Fills the fifteen view fields of MySCommentAdapter.ItemViewHolder from a comment row layout, and
 * clears them on unbind. Each field is filled with Utils.findRequiredViewAsType, so the layout
 * must contain every id with the matching view type: image views, text views, a NineGridView, a
 * RatingBar and a RelativeLayout. unbind releases the holder and then nulls every field. Calling
 * it again throws instead of clearing twice.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class MySCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MySCommentAdapter.ItemViewHolder target;

  @UiThread
  public MySCommentAdapter$ItemViewHolder_ViewBinding(MySCommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'",
        ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'",
        TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'",
        TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content,
        "field 'commentContent'", TextView.class);
    target.commentTag = Utils.findRequiredViewAsType(source, R.id.comment_tag, "field 'commentTag'",
        TextView.class);
    // photo_gv must be a NineGridView from the ninegrid library. A view of any other class fails
    // this lookup.
    target.photoGv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photoGv'",
        NineGridView.class);
    target.commentPhoto = Utils.findRequiredViewAsType(source, R.id.comment_photo, "field 'commentPhoto'",
        ImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'",
        TextView.class);
    target.commentLocation = Utils.findRequiredViewAsType(source, R.id.comment_location,
        "field 'commentLocation'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(source, R.id.look_num, "field 'lookNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'",
        TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // The rating bar is typed as RatingBar, which the adapter needs so it can call setRating.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'",
        RatingBar.class);
    // rl_target is the container the adapter uses for its detail-page click. The comment_photo
    // view is looked up from inside it.
    target.rlTarget = Utils.findRequiredViewAsType(source, R.id.rl_target, "field 'rlTarget'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySCommentAdapter.ItemViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps any view from the layout.
    target.userHead = null;
    target.userName = null;
    target.userTime = null;
    target.commentContent = null;
    target.commentTag = null;
    target.photoGv = null;
    target.commentPhoto = null;
    target.commentName = null;
    target.commentLocation = null;
    target.lookNum = null;
    target.commentNum = null;
    target.likeNum = null;
    target.delete = null;
    target.ratingBar = null;
    target.rlTarget = null;
  }
}
