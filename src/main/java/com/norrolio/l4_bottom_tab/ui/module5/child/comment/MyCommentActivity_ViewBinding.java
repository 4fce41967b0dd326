/*
 * Binds MyCommentActivity's radio group and view pager fields to views in its layout by id, and
 * clears both fields on unbind.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    target.commentRg = Utils.findRequiredViewAsType(source, R.id.comment_rg, "field 'commentRg'", RadioGroup.class);
    target.commentViewPager = Utils.findRequiredViewAsType(source, R.id.comment_view_pager, "field 'commentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRg = null;
    target.commentViewPager = null;
  }
}
