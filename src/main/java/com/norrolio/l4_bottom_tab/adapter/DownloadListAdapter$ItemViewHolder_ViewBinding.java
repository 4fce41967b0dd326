/*
 * Binds the four views of a download list row to the fields of DownloadListAdapter.ItemViewHolder,
 * and clears them again. The constructor finds each view by id in the row's root and stores it on
 * the holder. unbind forgets the holder first and then nulls every field, so a second call throws
 * IllegalStateException.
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

public class DownloadListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DownloadListAdapter.ItemViewHolder target;

  @UiThread
  public DownloadListAdapter$ItemViewHolder_ViewBinding(DownloadListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.downloadTitle = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitle'", TextView.class);
    // The adapter shows deleteChoose only in edit mode, but the binding requires it in every row.
    target.deleteChoose = Utils.findRequiredViewAsType(source, R.id.delete_choose, "field 'deleteChoose'", CheckBox.class);
    target.downloadPic = Utils.findRequiredViewAsType(source, R.id.download_pic, "field 'downloadPic'", SelectableRoundedImageView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, R.id.download_size, "field 'downloadSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadTitle = null;
    target.deleteChoose = null;
    target.downloadPic = null;
    target.downloadSize = null;
  }
}
