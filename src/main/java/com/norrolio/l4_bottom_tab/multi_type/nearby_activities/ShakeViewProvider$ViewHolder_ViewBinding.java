/*
 * Connects a ShakeViewProvider.ViewHolder to its item view: the constructor finds the shake image
 * by id and stores it in the holder, and unbind clears that field and the stored target.
 */
package com.norrolio.l4_bottom_tab.multi_type.nearby_activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ShakeViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShakeViewProvider.ViewHolder target;

  @UiThread
  public ShakeViewProvider$ViewHolder_ViewBinding(ShakeViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.imgShake = Utils.findRequiredViewAsType(source, R.id.img_shake, "field 'imgShake'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeViewProvider.ViewHolder target = this.target;
    // The target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShake = null;
  }
}
