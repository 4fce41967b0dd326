/*
 * Connects a StrategyViewProvider.ViewHolder to its item view: the constructor finds the cover
 * image, title, intro text and praise checkbox by id and stores each in the holder. Unbind nulls
 * the stored target and then all four fields.
 */
package com.norrolio.l4_bottom_tab.multi_type.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.joooonho.SelectableRoundedImageView;

public class StrategyViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private StrategyViewProvider.ViewHolder target;

  @UiThread
  public StrategyViewProvider$ViewHolder_ViewBinding(StrategyViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // item_strategy must contain all four views.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SelectableRoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textIntro = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'textIntro'", TextView.class);
    target.checkPraise = Utils.findRequiredViewAsType(source, R.id.check_praise, "field 'checkPraise'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.textName = null;
    target.textIntro = null;
    target.checkPraise = null;
  }
}
