/*
 * Connects a BrandScenicItemViewProvider.ViewHolder to the cover image, name, intro, view-count
 * text and rating badge of its layout, and clears those references in unbind.
 */
package com.norrolio.l4_bottom_tab.multi_type.top_ten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.joooonho.SelectableRoundedImageView;

public class BrandScenicItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private BrandScenicItemViewProvider.ViewHolder target;

  @UiThread
  public BrandScenicItemViewProvider$ViewHolder_ViewBinding(BrandScenicItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // All five lookups are required: a missing id or a view of the wrong type throws, so the
    // layout must contain each of them.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SelectableRoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textIntro = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'textIntro'", TextView.class);
    target.textWatched = Utils.findRequiredViewAsType(source, R.id.text_watched, "field 'textWatched'", TextView.class);
    target.imgRate = Utils.findRequiredViewAsType(source, R.id.img_rate, "field 'imgRate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandScenicItemViewProvider.ViewHolder target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.textName = null;
    target.textIntro = null;
    target.textWatched = null;
    target.imgRate = null;
  }
}
