/*
 * Fills the three view fields of a download-voice row holder by looking up required views of the
 * expected types in the row's view, and clears them again on unbind.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class DownloadVoiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a second unbind call can be
   * detected.
   */
  private DownloadVoiceAdapter.ItemViewHolder target;

  @UiThread
  public DownloadVoiceAdapter$ItemViewHolder_ViewBinding(DownloadVoiceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is absent from
    // the view or the view has another type.
    target.downloadVoiceTitle = Utils.findRequiredViewAsType(source, R.id.download_voice_title, "field 'downloadVoiceTitle'", TextView.class);
    target.downloadVoiceTime = Utils.findRequiredViewAsType(source, R.id.download_voice_time, "field 'downloadVoiceTime'", TextView.class);
    target.downloadVoiceBtn = Utils.findRequiredViewAsType(source, R.id.download_voice_btn, "field 'downloadVoiceBtn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadVoiceAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once: a repeated call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadVoiceTitle = null;
    target.downloadVoiceTime = null;
    target.downloadVoiceBtn = null;
  }
}
