/*
 * Stores the frame_content container of TodaySignInUserActivity in its frameContent field and
 * clears it again in unbind(). There are no click listeners.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class TodaySignInUserActivity_ViewBinding implements Unbinder {
  private TodaySignInUserActivity target;

  @UiThread
  public TodaySignInUserActivity_ViewBinding(TodaySignInUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodaySignInUserActivity_ViewBinding(TodaySignInUserActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if frame_content is missing or is not a FrameLayout.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySignInUserActivity target = this.target;
    // Only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
  }
}
