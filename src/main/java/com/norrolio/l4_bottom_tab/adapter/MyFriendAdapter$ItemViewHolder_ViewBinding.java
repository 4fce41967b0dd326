/*
 * Binds the four view fields of MyFriendAdapter.ItemViewHolder, including the clickable
 * RelativeLayout, to views with matching ids in a row layout. unbind nulls those fields. Each
 * required lookup fails at once if a view is missing or has another type.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class MyFriendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyFriendAdapter.ItemViewHolder target;

  @UiThread
  public MyFriendAdapter$ItemViewHolder_ViewBinding(MyFriendAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.rlMyFriendItem = Utils.findRequiredViewAsType(source, R.id.rl_my_friend_item, "field 'rlMyFriendItem'", RelativeLayout.class);
    target.itemFriendHead = Utils.findRequiredViewAsType(source, R.id.item_friend_head, "field 'itemFriendHead'", ImageView.class);
    target.itemFriendName = Utils.findRequiredViewAsType(source, R.id.item_friend_name, "field 'itemFriendName'", TextView.class);
    target.itemFriendSign = Utils.findRequiredViewAsType(source, R.id.item_friend_sign, "field 'itemFriendSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMyFriendItem = null;
    target.itemFriendHead = null;
    target.itemFriendName = null;
    target.itemFriendSign = null;
  }
}
