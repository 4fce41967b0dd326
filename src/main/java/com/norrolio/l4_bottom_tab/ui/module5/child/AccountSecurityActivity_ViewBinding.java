package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 2 annotated view fields of AccountSecurityActivity and sends clicks on ll_bind_wx,
 * ll_bind_qq and text_change_psw to onViewClicked. unbind nulls the fields, removes the listeners
 * and may run only once.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View llBindWxView;
  private View llBindQqView;
  private View textChangePswView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.textBindQqStatus = Utils.findRequiredViewAsType(source, R.id.text_bind_qq_status, "field 'textBindQqStatus'", TextView.class);
    target.textBindWxStatus = Utils.findRequiredViewAsType(source, R.id.text_bind_wx_status, "field 'textBindWxStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "method 'onViewClicked'");
    llBindWxView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_qq, "method 'onViewClicked'");
    llBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_change_psw, "method 'onViewClicked'");
    textChangePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBindQqStatus = null;
    target.textBindWxStatus = null;

    // The listeners are removed so the views no longer call back into the target.
    llBindWxView.setOnClickListener(null);
    llBindWxView = null;
    llBindQqView.setOnClickListener(null);
    llBindQqView = null;
    textChangePswView.setOnClickListener(null);
    textChangePswView = null;
  }
}
