/*
 * Connects WeChatActivity to its layout: it looks up four views by id, stores them in the
 * activity's fields, and sends clicks on the save view to onViewClicked. unbind reverses all of
 * this, clearing the fields and the click listener, and it may be called only once.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  private WeChatActivity target;

  private View wechatSaveView;

  @UiThread
  public WeChatActivity_ViewBinding(WeChatActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
    this.target = target;

    target.wechatHead = Utils.findRequiredViewAsType(source, R.id.wechat_head, "field 'wechatHead'", ImageView.class);
    target.wechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechatName'", TextView.class);
    target.wechatQR = Utils.findRequiredViewAsType(source, R.id.wechat_QR, "field 'wechatQR'", ImageView.class);
    View view;
    // The save view is kept in wechatSaveView as well as the field, so unbind can remove its
    // listener after the activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.wechat_save, "field 'wechatSave' and method 'onViewClicked'");
    target.wechatSave = Utils.castView(view, R.id.wechat_save, "field 'wechatSave'", ImageView.class);
    wechatSaveView = view;
    // The debouncing listener drops extra clicks that arrive before the previous click has been
    // handled, which limits duplicate save tasks from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatHead = null;
    target.wechatName = null;
    target.wechatQR = null;
    target.wechatSave = null;

    wechatSaveView.setOnClickListener(null);
    wechatSaveView = null;
  }
}
