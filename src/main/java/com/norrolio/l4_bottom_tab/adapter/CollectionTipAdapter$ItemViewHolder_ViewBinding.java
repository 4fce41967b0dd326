/*
 * Binds the five views of a collection list row to the fields of
 * CollectionTipAdapter.ItemViewHolder, and clears them again. The constructor looks up each view
 * by id in the row's root view and stores it on the holder. unbind drops the holder reference
 * first and then nulls every field, so a second call throws.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.joooonho.SelectableRoundedImageView;

public class CollectionTipAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CollectionTipAdapter.ItemViewHolder target;

  @UiThread
  public CollectionTipAdapter$ItemViewHolder_ViewBinding(CollectionTipAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type. The quoted string is used only in that message.
    target.deleteChoose = Utils.findRequiredViewAsType(source, R.id.delete_choose, "field 'deleteChoose'", CheckBox.class);
    target.collectionPic = Utils.findRequiredViewAsType(source, R.id.collection_pic, "field 'collectionPic'", SelectableRoundedImageView.class);
    target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionName'", TextView.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", TextView.class);
    target.collectionLike = Utils.findRequiredViewAsType(source, R.id.collection_like, "field 'collectionLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionTipAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteChoose = null;
    target.collectionPic = null;
    target.collectionName = null;
    target.collectionContent = null;
    target.collectionLike = null;
  }
}
