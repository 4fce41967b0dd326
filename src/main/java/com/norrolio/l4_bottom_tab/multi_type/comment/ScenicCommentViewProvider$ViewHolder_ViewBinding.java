/*
 * Binds the nine view fields of the scenic comment ViewHolder to the views of one inflated item
 * layout, and clears them again. The constructor looks up each view by resource id and casts it to
 * its field's type. unbind drops its own holder reference first and then nulls every field, so the
 * holder no longer points at views of a row that has been released.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class ScenicCommentViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that is currently bound; null means unbind has already run.
   */
  private ScenicCommentViewProvider.ViewHolder target;

  @UiThread
  public ScenicCommentViewProvider$ViewHolder_ViewBinding(ScenicCommentViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if source has no view with that id or
    // the view has another type, and the quoted field name goes into the error message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", NineGridView.class);
    target.textComm = Utils.findRequiredViewAsType(source, R.id.text_comm, "field 'textComm'", TextView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicCommentViewProvider.ViewHolder target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textName = null;
    target.ratingBar = null;
    target.textTime = null;
    target.textContent = null;
    target.textLabel = null;
    target.gridPic = null;
    target.textComm = null;
    target.textLike = null;
  }
}
