/*
 * Binds the twelve views of a nearby-user row to the fields of NearbyUserViewProvider.ViewHolder,
 * and releases them. The constructor resolves each id under source into its typed field: image
 * views, text views, a nine-picture grid and the row's outer LinearLayout. unbind() nulls those
 * same fields and may run only once; after that the holder no longer refers to any view.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class NearbyUserViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); a null value means the bindings were
   * already released.
   */
  private NearbyUserViewProvider.ViewHolder target;

  @UiThread
  public NearbyUserViewProvider$ViewHolder_ViewBinding(NearbyUserViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so a layout change must keep every id and type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    target.textSayHello = Utils.findRequiredViewAsType(source, R.id.text_say_hello, "field 'textSayHello'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    // The grid is bound as NineGridView, so R.id.grid_pic in the layout must be that view class or
    // a subclass.
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", NineGridView.class);
    target.textComm = Utils.findRequiredViewAsType(source, R.id.text_comm, "field 'textComm'", TextView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    // item_con is the row container that NearbyUserViewProvider uses as the click target for
    // opening details.
    target.itemCon = Utils.findRequiredViewAsType(source, R.id.item_con, "field 'itemCon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUserViewProvider.ViewHolder target = this.target;
    // Checked before clearing: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textName = null;
    target.imgGender = null;
    target.textDistance = null;
    target.textSayHello = null;
    target.textContent = null;
    target.gridPic = null;
    target.textComm = null;
    target.textLike = null;
    target.textAddress = null;
    target.textDate = null;
    target.itemCon = null;
  }
}
