/*
 * Binds the text_pos TextView of a current-city ViewHolder in the constructor and clears it in
 * unbind. The target is dropped first, so a repeated unbind throws IllegalStateException.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class CurCityViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private CurCityViewProvider.ViewHolder target;

  @UiThread
  public CurCityViewProvider$ViewHolder_ViewBinding(CurCityViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.textPos = Utils.findRequiredViewAsType(source, R.id.text_pos, "field 'textPos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurCityViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPos = null;
  }
}
