/*
 * Fills the five view fields of a collected-activity row holder by resource ID, and unbind clears
 * them again. The target is kept only so unbind can reach the fields.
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

public class CollectionActiveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CollectionActiveAdapter.ItemViewHolder target;

  @UiThread
  public CollectionActiveAdapter$ItemViewHolder_ViewBinding(CollectionActiveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type; the string only
    // names the field in that error.
    target.collectionTime = Utils.findRequiredViewAsType(source, R.id.collection_time, "field 'collectionTime'", TextView.class);
    target.deleteChoose = Utils.findRequiredViewAsType(source, R.id.delete_choose, "field 'deleteChoose'", CheckBox.class);
    target.collectionPic = Utils.findRequiredViewAsType(source, R.id.collection_pic, "field 'collectionPic'", SelectableRoundedImageView.class);
    target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionName'", TextView.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActiveAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTime = null;
    target.deleteChoose = null;
    target.collectionPic = null;
    target.collectionName = null;
    target.collectionContent = null;
  }
}
