/*
 * Connects RecommendScenicActivity's four view fields to their layout views by id. unbind() sets
 * the fields to null again and can be called only once.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import link.fls.swipestack.SwipeStack;

public class RecommendScenicActivity_ViewBinding implements Unbinder {
  private RecommendScenicActivity target;

  @UiThread
  public RecommendScenicActivity_ViewBinding(RecommendScenicActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendScenicActivity_ViewBinding(RecommendScenicActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field
    // description names the field in the error raised when the view is missing or of another type.
    target.swipeStack = Utils.findRequiredViewAsType(source, R.id.swipe_stack, "field 'swipeStack'", SwipeStack.class);
    target.btCollect = Utils.findRequiredViewAsType(source, R.id.bt_collect, "field 'btCollect'", ImageView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.activity_recommend_scenic, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendScenicActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeStack = null;
    target.btCollect = null;
    target.btShare = null;
    target.contentView = null;
  }
}
