/*
 * Connects a trip-message row holder to its six views and later releases them. The constructor
 * looks up each id in source, requires it to exist and casts it to the field's type. unbind nulls
 * the same six fields and forgets the holder, throwing if it has already run.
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

public class TripMessageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it so a repeated call can be detected.
   */
  private TripMessageAdapter.ItemViewHolder target;

  @UiThread
  public TripMessageAdapter$ItemViewHolder_ViewBinding(TripMessageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with a message naming the
    // field. The row layout must therefore provide all six ids with these types.
    target.rlTripMessage = Utils.findRequiredViewAsType(source, R.id.rl_trip_message, "field 'rlTripMessage'", RelativeLayout.class);
    target.itemMessagePic = Utils.findRequiredViewAsType(source, R.id.item_message_pic, "field 'itemMessagePic'", ImageView.class);
    target.itemMessageHead = Utils.findRequiredViewAsType(source, R.id.item_message_head, "field 'itemMessageHead'", ImageView.class);
    target.itemMessageName = Utils.findRequiredViewAsType(source, R.id.item_message_name, "field 'itemMessageName'", TextView.class);
    target.itemMessageContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'itemMessageContent'", TextView.class);
    target.itemMessageTime = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'itemMessageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripMessageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared.
    this.target = null;

    target.rlTripMessage = null;
    target.itemMessagePic = null;
    target.itemMessageHead = null;
    target.itemMessageName = null;
    target.itemMessageContent = null;
    target.itemMessageTime = null;
  }
}
