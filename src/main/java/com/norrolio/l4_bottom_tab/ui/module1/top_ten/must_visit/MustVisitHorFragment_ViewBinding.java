/*
 * Connects the pager and the collect and share buttons of the layout to MustVisitHorFragment's
 * fields by id and required type, and clears them on unbind. The fragment binds more than once,
 * creating a new binding each time; each binding can be unbound only once.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.like.LikeButton;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class MustVisitHorFragment_ViewBinding implements Unbinder {
  private MustVisitHorFragment target;

  @UiThread
  public MustVisitHorFragment_ViewBinding(MustVisitHorFragment target, View source) {
    this.target = target;

    // The pager is a RecyclerViewPager, which the fragment relies on for getCurrentPosition.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerViewPager.class);
    target.btCollect = Utils.findRequiredViewAsType(source, R.id.bt_collect, "field 'btCollect'", LikeButton.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", LikeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MustVisitHorFragment target = this.target;
    // Throws when this binding was already unbound, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.btCollect = null;
    target.btShare = null;
  }
}
