/*
 * Assigns the activity's two view fields from views found by id under a source view, which
 * defaults to the window's decor view, and sets them back to null on unbind. Each lookup fails if
 * the id is missing or the view has a different type.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AddToiletHistoryActivity_ViewBinding implements Unbinder {
  private AddToiletHistoryActivity target;

  @UiThread
  public AddToiletHistoryActivity_ViewBinding(AddToiletHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToiletHistoryActivity_ViewBinding(AddToiletHistoryActivity target, View source) {
    this.target = target;

    // Both fields must be assigned before the activity's initList and initPtr use them.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToiletHistoryActivity target = this.target;
    // Unbinding a second time throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
  }
}
