/*
 * Binds MustEatActivity's four view fields by id under a root view, and nulls them in unbind. No
 * listeners are attached here. The activity sets its own listeners in onCreate.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.like.LikeButton;

import link.fls.swipestack.SwipeStack;

public class MustEatActivity_ViewBinding implements Unbinder {
  private MustEatActivity target;

  @UiThread
  public MustEatActivity_ViewBinding(MustEatActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustEatActivity_ViewBinding(MustEatActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing or has the wrong type.
    target.swipeStack = Utils.findRequiredViewAsType(source, R.id.swipe_stack, "field 'swipeStack'", SwipeStack.class);
    target.btCollect = Utils.findRequiredViewAsType(source, R.id.bt_collect, "field 'btCollect'", LikeButton.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", LikeButton.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.activity_recommend_scenic, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MustEatActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeStack = null;
    target.btCollect = null;
    target.btShare = null;
    target.contentView = null;
  }
}
