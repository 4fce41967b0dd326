/*
 * Looks up the home header's five views in an inflated row, stores them on the holder, and nulls
 * them all on unbind.
 */
package com.norrolio.l4_bottom_tab.multi_type.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class IndexHeaderViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private IndexHeaderViewProvider.ViewHolder target;

  @UiThread
  public IndexHeaderViewProvider$ViewHolder_ViewBinding(IndexHeaderViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.gridActions = Utils.findRequiredViewAsType(source, R.id.grid_actions, "field 'gridActions'", GridView.class);
    target.textTitlePlaying = Utils.findRequiredViewAsType(source, R.id.text_title_playing, "field 'textTitlePlaying'", TextView.class);
    target.listPlayingMethod = Utils.findRequiredViewAsType(source, R.id.list_playing_method, "field 'listPlayingMethod'", LinearLayout.class);
    target.textTitleScenic = Utils.findRequiredViewAsType(source, R.id.text_title_scenic, "field 'textTitleScenic'", TextView.class);
    target.playingWrapper = Utils.findRequiredViewAsType(source, R.id.playing_wrapper, "field 'playingWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHeaderViewProvider.ViewHolder target = this.target;
    // Unbind works once: the target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.gridActions = null;
    target.textTitlePlaying = null;
    target.listPlayingMethod = null;
    target.textTitleScenic = null;
    target.playingWrapper = null;
  }
}
