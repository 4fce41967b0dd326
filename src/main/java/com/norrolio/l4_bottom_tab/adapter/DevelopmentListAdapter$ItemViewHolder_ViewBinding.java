/*
 * Binds the twelve views of a development list row to the fields of
 * DevelopmentListAdapter.ItemViewHolder, and releases them. The constructor finds each view by id
 * in the row's root and assigns it to the holder, so the holder can use the fields as soon as
 * binding returns. unbind clears the stored holder before nulling each field, so calling it twice
 * throws an IllegalStateException.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class DevelopmentListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DevelopmentListAdapter.ItemViewHolder target;

  @UiThread
  public DevelopmentListAdapter$ItemViewHolder_ViewBinding(
      DevelopmentListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The holder attaches its click listener to llDevelopment right after binding. If this id is
    // missing, building the row fails with an exception naming the field.
    target.llDevelopment = Utils.findRequiredViewAsType(source, R.id.ll_development, "field 'llDevelopment'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'userLocation'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.hello = Utils.findRequiredViewAsType(source, R.id.hello, "field 'hello'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.photoGv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photoGv'", NineGridView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.likeNo = Utils.findRequiredViewAsType(source, R.id.like_no, "field 'likeNo'", ImageView.class);
    target.talkNum = Utils.findRequiredViewAsType(source, R.id.talk_num, "field 'talkNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind has already run. Throwing makes a double release visible instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDevelopment = null;
    target.userHead = null;
    target.userName = null;
    target.userSex = null;
    target.userLocation = null;
    target.userTime = null;
    target.hello = null;
    target.content = null;
    target.photoGv = null;
    target.likeNum = null;
    target.likeNo = null;
    target.talkNum = null;
  }
}
