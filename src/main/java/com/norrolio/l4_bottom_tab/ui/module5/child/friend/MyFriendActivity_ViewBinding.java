package com.norrolio.l4_bottom_tab.ui.module5.child.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the 2 annotated view fields of MyFriendActivity and sends clicks on user_allow and
 * user_fans to onClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  private View userAllowView;
  private View userFansView;

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.rvUserFriend = Utils.findRequiredViewAsType(source, R.id.rv_user_friend, "field 'rvUserFriend'", RecyclerView.class);
    target.friendPtr = Utils.findRequiredViewAsType(source, R.id.friend_ptr, "field 'friendPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.user_allow, "method 'onClick'");
    userAllowView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fans, "method 'onClick'");
    userFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserFriend = null;
    target.friendPtr = null;

    // The listeners are removed so the views no longer call back into the target.
    userAllowView.setOnClickListener(null);
    userAllowView = null;
    userFansView.setOnClickListener(null);
    userFansView = null;
  }
}
