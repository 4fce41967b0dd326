package com.norrolio.l4_bottom_tab.ui.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 9 annotated view fields of ForgetPswActivity and sends clicks on img_close,
 * text_get_code and btn_login to onClick. unbind nulls the fields, removes the listeners and may
 * run only once.
 */
public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  private View imgCloseView;
  private View textGetCodeView;
  private View btnLoginView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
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
    target.llPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.ll_phone_wrapper, "field 'llPhoneWrapper'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.llCodeWrapper = Utils.findRequiredViewAsType(source, R.id.ll_code_wrapper, "field 'llCodeWrapper'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'textGetCode' and method 'onClick'");
    target.textGetCode = Utils.castView(view, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    textGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPswWrapper = Utils.findRequiredViewAsType(source, R.id.ll_psw_wrapper, "field 'llPswWrapper'", LinearLayout.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    ForgetPswActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.llPhoneWrapper = null;
    target.editPhone = null;
    target.llCodeWrapper = null;
    target.editCode = null;
    target.textGetCode = null;
    target.llPswWrapper = null;
    target.editPsw = null;
    target.btnLogin = null;

    // The listeners are removed so the views no longer call back into the target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
