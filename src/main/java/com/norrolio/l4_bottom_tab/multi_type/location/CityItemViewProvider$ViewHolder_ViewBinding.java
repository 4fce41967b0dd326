/*
 * Binds and clears the two TextViews of a city-row ViewHolder. The constructor looks up
 * text_letter and text_city in the source view and stores them on the target, and unbind nulls
 * them once.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class CityItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private CityItemViewProvider.ViewHolder target;

  @UiThread
  public CityItemViewProvider$ViewHolder_ViewBinding(CityItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.textLetter = Utils.findRequiredViewAsType(source, R.id.text_letter, "field 'textLetter'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLetter = null;
    target.textCity = null;
  }
}
