/*
 * Connects a ToiletDetailHeaderViewProvider.ViewHolder to the views of its item layout: the
 * constructor looks each one up by id and stores it in the holder's fields, and unbind clears them
 * again. The instance keeps the holder until unbind, which may run only once.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ToiletDetailHeaderViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ToiletDetailHeaderViewProvider.ViewHolder target;

  @UiThread
  public ToiletDetailHeaderViewProvider$ViewHolder_ViewBinding(ToiletDetailHeaderViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another type,
    // naming the field in the message.
    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'textCommentCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textScore2 = Utils.findRequiredViewAsType(source, R.id.text_score2, "field 'textScore2'", TextView.class);
    target.llAppraiseWrapper1 = Utils.findRequiredViewAsType(source, R.id.ll_appraise_wrapper1, "field 'llAppraiseWrapper1'", LinearLayout.class);
    target.llAppraiseWrapper2 = Utils.findRequiredViewAsType(source, R.id.ll_appraise_wrapper2, "field 'llAppraiseWrapper2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletDetailHeaderViewProvider.ViewHolder target = this.target;
    // A second unbind call fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCommentCount = null;
    target.ratingBar = null;
    target.textScore2 = null;
    target.llAppraiseWrapper1 = null;
    target.llAppraiseWrapper2 = null;
  }
}
