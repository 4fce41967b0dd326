/*
 * Fills FriendSearchActivity's searchBar and listContent fields with the views found by id under a
 * root view, and nulls them again on unbind; a view that is missing or of the wrong type makes the
 * lookup fail.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.SearchBar;

public class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity target;

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendSearchActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.listContent = null;
  }
}
