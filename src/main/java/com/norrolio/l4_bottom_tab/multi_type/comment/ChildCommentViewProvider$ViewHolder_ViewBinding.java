/*
 * Binds the six views of a child-comment row to the fields of ChildCommentViewProvider.ViewHolder,
 * and clears them again. The constructor looks up each view by id under source and casts it to the
 * field's type. unbind() nulls the same fields and works only once: a second call finds target
 * already null and throws.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ChildCommentViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null afterwards marks the bindings as cleared.
   */
  private ChildCommentViewProvider.ViewHolder target;

  @UiThread
  public ChildCommentViewProvider$ViewHolder_ViewBinding(ChildCommentViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textUser1 = Utils.findRequiredViewAsType(source, R.id.text_user_1, "field 'textUser1'", TextView.class);
    target.textReply = Utils.findRequiredViewAsType(source, R.id.text_reply, "field 'textReply'", TextView.class);
    target.textUser2 = Utils.findRequiredViewAsType(source, R.id.text_user_2, "field 'textUser2'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildCommentViewProvider.ViewHolder target = this.target;
    // The check runs before target is cleared, so a repeated unbind fails loudly instead of
    // nulling a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textUser1 = null;
    target.textReply = null;
    target.textUser2 = null;
    target.textTime = null;
    target.textContent = null;
  }
}
