/*
 * Binds the views of a fragment whose root view the caller passes in as source. Plain fields are
 * looked up and typed in one call. Each of the nine clickable views is found untyped, cast into
 * its field, and stored in a private field of this class; it is then given a debouncing listener
 * that forwards to the single target.onClick. unbind may only follow a successful construction. It
 * clears target first, then the fragment's fields, then the listeners, using the stored views.
 */
package com.norrolio.l4_bottom_tab.ui.module5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the 16 annotated view fields of Fragment5 and sends clicks on user_head, user_check_in,
 * user_jifen, user_trip, user_friend, user_pingjia, user_collection, user_down and user_wechat to
 * onClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, and that null is how a second unbind is detected.
   */
  private Fragment5 target;

  /**
   * The views that have listeners are kept here, apart from the fragment's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View userHeadView;
  private View userCheckInView;
  private View userJifenView;
  private View userTripView;
  private View userFriendView;
  private View userPingjiaView;
  private View userCollectionView;
  private View userDownView;
  private View userWechatView;

  /**
   * There is no constructor that reads an activity window, so every lookup searches only under the
   * source view given by the caller.
   */
  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The untyped view keeps the listener, and the cast copy of the same object goes into the
    // fragment's field.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    userHeadView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener captures the constructor's target parameter, not this.target. It
      // therefore keeps calling into the fragment after this.target is cleared, until unbind
      // removes the listener.
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the tapped view, so onClick has to tell
        // them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_check_in, "field 'userCheckIn' and method 'onClick'");
    // Unlike the ImageViews around it, user_check_in is cast to FrameLayout, so the layout must
    // supply that class or a subclass there, or castView throws.
    target.userCheckIn = Utils.castView(view, R.id.user_check_in, "field 'userCheckIn'", FrameLayout.class);
    userCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is needed for this view, so the lookup and the type check happen in a single
    // call.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_jifen, "field 'userJifen' and method 'onClick'");
    target.userJifen = Utils.castView(view, R.id.user_jifen, "field 'userJifen'", ImageView.class);
    userJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_trip, "field 'userTrip' and method 'onClick'");
    target.userTrip = Utils.castView(view, R.id.user_trip, "field 'userTrip'", ImageView.class);
    userTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_friend, "field 'userFriend' and method 'onClick'");
    target.userFriend = Utils.castView(view, R.id.user_friend, "field 'userFriend'", ImageView.class);
    userFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pingjia, "field 'userPingjia' and method 'onClick'");
    target.userPingjia = Utils.castView(view, R.id.user_pingjia, "field 'userPingjia'", ImageView.class);
    userPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_collection, "field 'userCollection' and method 'onClick'");
    target.userCollection = Utils.castView(view, R.id.user_collection, "field 'userCollection'", ImageView.class);
    userCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_down, "field 'userDown' and method 'onClick'");
    target.userDown = Utils.castView(view, R.id.user_down, "field 'userDown'", ImageView.class);
    userDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wechat, "field 'userWechat' and method 'onClick'");
    target.userWechat = Utils.castView(view, R.id.user_wechat, "field 'userWechat'", ImageView.class);
    userWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", NestedScrollView.class);
    // The view under refresh_content must be a PtrClassicFrameLayout or a subclass of it.
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check and all the clearing below work on this one local copy of target.
    Fragment5 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    // Once the fields are null, the fragment no longer holds these views; fragment code that reads
    // them after unbind gets null.
    target.imgTopBg = null;
    target.toolbar = null;
    target.userHead = null;
    target.userCheckIn = null;
    target.userName = null;
    target.userSex = null;
    target.userSign = null;
    target.userJifen = null;
    target.userTrip = null;
    target.userFriend = null;
    target.userPingjia = null;
    target.userCollection = null;
    target.userDown = null;
    target.userWechat = null;
    target.scrollContent = null;
    target.refreshContent = null;

    // The listeners are removed so the views no longer call back into the target.
    userHeadView.setOnClickListener(null);
    // After its listener is removed, each stored view is also dropped, so this binding keeps no
    // reference to the view tree.
    userHeadView = null;
    userCheckInView.setOnClickListener(null);
    userCheckInView = null;
    userJifenView.setOnClickListener(null);
    userJifenView = null;
    userTripView.setOnClickListener(null);
    userTripView = null;
    userFriendView.setOnClickListener(null);
    userFriendView = null;
    userPingjiaView.setOnClickListener(null);
    userPingjiaView = null;
    userCollectionView.setOnClickListener(null);
    userCollectionView = null;
    userDownView.setOnClickListener(null);
    userDownView = null;
    userWechatView.setOnClickListener(null);
    userWechatView = null;
  }
}
