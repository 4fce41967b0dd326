/*
 * Connects a ScenicItemViewProvider.ViewHolder to its layout's views and clears them in unbind;
 * the same binder serves both layouts the provider can inflate.
 */
package com.norrolio.l4_bottom_tab.multi_type.top_ten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.joooonho.SelectableRoundedImageView;

public class ScenicItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ScenicItemViewProvider.ViewHolder target;

  @UiThread
  public ScenicItemViewProvider$ViewHolder_ViewBinding(ScenicItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Cover, name and intro are required and throw when missing or of the wrong type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SelectableRoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textIntro = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'textIntro'", TextView.class);
    // Watched, score and ranking are optional: when a layout lacks the id the field becomes null
    // instead of failing, which is why the provider checks them before use.
    target.textWatched = Utils.findOptionalViewAsType(source, R.id.text_watched, "field 'textWatched'", TextView.class);
    target.textScore = Utils.findOptionalViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.textRanking = Utils.findOptionalViewAsType(source, R.id.text_ranking, "field 'textRanking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicItemViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.textName = null;
    target.textIntro = null;
    target.textWatched = null;
    target.textScore = null;
    target.textRanking = null;
  }
}
