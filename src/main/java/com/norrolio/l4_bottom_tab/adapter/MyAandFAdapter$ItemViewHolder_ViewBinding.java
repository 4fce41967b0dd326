/*
 * Binds the four view fields of MyAandFAdapter.ItemViewHolder to the views with matching ids in a
 * row layout, and clears them again on unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has another type.
 * unbind nulls the same fields and may run only once for each binding.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class MyAandFAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyAandFAdapter.ItemViewHolder target;

  @UiThread
  public MyAandFAdapter$ItemViewHolder_ViewBinding(MyAandFAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemFriendFansHead = Utils.findRequiredViewAsType(source, R.id.item_friend_fans_head,
        "field 'itemFriendFansHead'", ImageView.class);
    target.allowOrFans = Utils.findRequiredViewAsType(source, R.id.allow_or_fans, "field 'allowOrFans'",
        TextView.class);
    target.itemFriendFansName = Utils.findRequiredViewAsType(source, R.id.item_friend_fans_name,
        "field 'itemFriendFansName'", TextView.class);
    target.itemFriendFansSign = Utils.findRequiredViewAsType(source, R.id.item_friend_fans_sign,
        "field 'itemFriendFansSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAandFAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder stops pointing at the
    // holder.
    this.target = null;

    target.itemFriendFansHead = null;
    target.allowOrFans = null;
    target.itemFriendFansName = null;
    target.itemFriendFansSign = null;
  }
}
