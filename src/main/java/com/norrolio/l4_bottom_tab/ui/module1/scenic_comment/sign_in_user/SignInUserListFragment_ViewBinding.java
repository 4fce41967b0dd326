/*
 * Connects SignInUserListFragment's two view fields to the views with matching ids in the given
 * layout and clears them again on unbind. A lookup fails if its view is missing or has the wrong
 * type.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.sign_in_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SignInUserListFragment_ViewBinding implements Unbinder {
  private SignInUserListFragment target;

  @UiThread
  public SignInUserListFragment_ViewBinding(SignInUserListFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInUserListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
  }
}
