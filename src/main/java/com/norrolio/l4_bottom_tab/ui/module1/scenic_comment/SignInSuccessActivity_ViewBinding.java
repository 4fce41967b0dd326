/*
 * Wires SignInSuccessActivity to its layout by storing gridSignInUsers, textMore and
 * textSignCount, with a tap on textMore calling onViewClicked(). unbind() reverses this once,
 * nulling the fields and removing that listener.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class SignInSuccessActivity_ViewBinding implements Unbinder {
  private SignInSuccessActivity target;

  /**
   * Kept separately so unbind() can remove the listener after the activity field is nulled.
   */
  private View textMoreView;

  @UiThread
  public SignInSuccessActivity_ViewBinding(SignInSuccessActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSuccessActivity_ViewBinding(final SignInSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.gridSignInUsers = Utils.findRequiredViewAsType(source, R.id.grid_sign_in_users, "field 'gridSignInUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_more, "field 'textMore' and method 'onViewClicked'");
    target.textMore = Utils.castView(view, R.id.text_more, "field 'textMore'", TextView.class);
    textMoreView = view;
    // Debounced, so a fast double tap starts the user list screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textSignCount = Utils.findRequiredViewAsType(source, R.id.text_sign_count, "field 'textSignCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSuccessActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridSignInUsers = null;
    target.textMore = null;
    target.textSignCount = null;

    // Removing the listener drops the view's reference to the activity captured by it.
    textMoreView.setOnClickListener(null);
    textMoreView = null;
  }
}
