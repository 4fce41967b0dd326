/*
 * Wires the eight view fields of a trip list row holder to the views found under a given root
 * view, and clears them again on unbind. The constructor looks each view up by resource id and
 * casts it to the expected widget type. Unbind drops the holder and every field so the row's views
 * can be released, and it can succeed only once per binding.
 */
package com.norrolio.l4_bottom_tab.multi_type.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class TripViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is what marks the binding as
   * already cleared.
   */
  private TripViewProvider.ViewHolder target;

  @UiThread
  public TripViewProvider$ViewHolder_ViewBinding(TripViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under source, and fails if there is none; the
    // quoted text names the field in that error.
    target.tripDate = Utils.findRequiredViewAsType(source, R.id.trip_date, "field 'tripDate'", TextView.class);
    target.tripCity = Utils.findRequiredViewAsType(source, R.id.trip_city, "field 'tripCity'", TextView.class);
    target.tripContent = Utils.findRequiredViewAsType(source, R.id.trip_content, "field 'tripContent'", TextView.class);
    target.llTripPic = Utils.findRequiredViewAsType(source, R.id.ll_trip_pic, "field 'llTripPic'", LinearLayout.class);
    target.tripLoc = Utils.findRequiredViewAsType(source, R.id.trip_loc, "field 'tripLoc'", TextView.class);
    target.tripLike = Utils.findRequiredViewAsType(source, R.id.trip_like, "field 'tripLike'", TextView.class);
    target.tripComment = Utils.findRequiredViewAsType(source, R.id.trip_comment, "field 'tripComment'", TextView.class);
    target.rlTrip = Utils.findRequiredViewAsType(source, R.id.rl_trip, "field 'rlTrip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripViewProvider.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripDate = null;
    target.tripCity = null;
    target.tripContent = null;
    target.llTripPic = null;
    target.tripLoc = null;
    target.tripLike = null;
    target.tripComment = null;
    target.rlTrip = null;
  }
}
