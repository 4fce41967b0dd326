/*
 * Connects one spot-list row holder to the views of its row and later releases them. The
 * constructor looks up fifteen views by id inside source and stores each in the matching holder
 * field, casting the seven whose field type is narrower than View. unbind nulls those same fields
 * and forgets the holder, and it can succeed only once per binding.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class SpotListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private SpotListAdapter.ItemViewHolder target;

  @UiThread
  public SpotListAdapter$ItemViewHolder_ViewBinding(SpotListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if source has no view with this id, the Butter Knife helper raises
    // an error whose message includes the quoted field description. The row layout must therefore
    // contain all fifteen ids.
    target.leftTopPadding = Utils.findRequiredView(source, R.id.left_top_padding, "field 'leftTopPadding'");
    target.leftCircleFirst = Utils.findRequiredView(source, R.id.left_circle_first, "field 'leftCircleFirst'");
    // The AsType form also casts the found view to the given class, so this id must belong to a
    // LinearLayout.
    target.leftCircles = Utils.findRequiredViewAsType(source, R.id.left_circles, "field 'leftCircles'", LinearLayout.class);
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.textVisited = Utils.findRequiredViewAsType(source, R.id.text_visited, "field 'textVisited'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", CardView.class);
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.rightCircles = Utils.findRequiredViewAsType(source, R.id.right_circles, "field 'rightCircles'", LinearLayout.class);
    target.leftVLine = Utils.findRequiredView(source, R.id.left_v_line, "field 'leftVLine'");
    target.leftCircleLast = Utils.findRequiredView(source, R.id.left_circle_last, "field 'leftCircleLast'");
    target.rightVLine = Utils.findRequiredView(source, R.id.right_v_line, "field 'rightVLine'");
    target.rightCircleLast = Utils.findRequiredView(source, R.id.right_circle_last, "field 'rightCircleLast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotListAdapter.ItemViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.leftTopPadding = null;
    target.leftCircleFirst = null;
    target.leftCircles = null;
    target.leftLine = null;
    target.textVisited = null;
    target.textDistance = null;
    target.imgCover = null;
    target.textName = null;
    target.imgContainer = null;
    target.rightLine = null;
    target.rightCircles = null;
    target.leftVLine = null;
    target.leftCircleLast = null;
    target.rightVLine = null;
    target.rightCircleLast = null;
  }
}
