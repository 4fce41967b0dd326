package com.norrolio.l4_bottom_tab.ui.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 5 annotated view fields of LoginActionActivity and sends clicks on img_close,
 * btn_register, text_forget_psw and btn_login to onClick. unbind nulls the fields, removes the
 * listeners and may run only once.
 */
public class LoginActionActivity_ViewBinding implements Unbinder {
  private LoginActionActivity target;

  private View imgCloseView;
  private View btnRegisterView;
  private View textForgetPswView;
  private View btnLoginView;

  @UiThread
  public LoginActionActivity_ViewBinding(LoginActionActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActionActivity_ViewBinding(final LoginActionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_psw, "field 'textForgetPsw' and method 'onClick'");
    target.textForgetPsw = Utils.castView(view, R.id.text_forget_psw, "field 'textForgetPsw'", TextView.class);
    textForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.btnRegister = null;
    target.textForgetPsw = null;
    target.btnLogin = null;
    target.imgBg = null;

    // The listeners are removed so the views no longer call back into the target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    textForgetPswView.setOnClickListener(null);
    textForgetPswView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
