/*
 * Fills the six view fields of a scenic-row holder by required id and class lookups in the row
 * view, and clears them on unbind.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.RainbowView;
import com.norrolio.l4_bottom_tab.widget.SquareRoundImageView;

public class MustVisitHorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; unbind sets it to null, which marks the binding as released.
   */
  private MustVisitHorAdapter.ViewHolder target;

  @UiThread
  public MustVisitHorAdapter$ViewHolder_ViewBinding(MustVisitHorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, when its id is absent or the view is
    // not of the given class, so binding fails at once on a mismatched layout.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SquareRoundImageView.class);
    target.textLook = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'textLook'", TextView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.rainbow = Utils.findRequiredViewAsType(source, R.id.rainbow, "field 'rainbow'", RainbowView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MustVisitHorAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the holder no longer refers to the row's views.
    target.imgCover = null;
    target.textLook = null;
    target.frameContent = null;
    target.rainbow = null;
    target.textName = null;
    target.textDesc = null;
  }
}
