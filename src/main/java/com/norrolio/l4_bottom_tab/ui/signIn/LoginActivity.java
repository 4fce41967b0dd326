/*
 * Login form that takes a phone number and password and has two third-party login buttons; the
 * requests are made by the presenter supplied through the MVP base class. The presenter reports
 * back through loginSuccess and loginFailure. The screen closes only when a LoginEvent arrives on
 * the app bus. When opened with account and psw extras, as LoginActionActivity does after a
 * registration, it fills both fields and logs in at once from onCreate.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.mvp.contract.LoginContract;
import com.norrolio.l4_bottom_tab.mvp.model.LoginModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.LoginPresenterImpl;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.rong_cloud.RongTokenUtil;
import com.thunderrise.animations.ShakeAnimation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends STBaseActivity<LoginPresenterImpl, LoginModelImpl> implements LoginContract.View {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_phone_wrapper)
    LinearLayout llPhoneWrapper;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_psw_wrapper)
    LinearLayout llPswWrapper;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.text_weixin)
    TextView textWeixin;
    @BindView(R.id.text_qq)
    TextView textQQ;
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    AndroidBug5497Workaround workaround;

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent in onCreate instead
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);

        // Without these extras the form starts empty; both must be non-empty to trigger the
        // automatic login.
        String account = getIntent().getStringExtra("account");
        String psw = getIntent().getStringExtra("psw");

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psw)) {
            editPhone.setText(account);
            editPsw.setText(psw);
            login();
        }
        Arad.bus.register(this);
        StatusBarUtil.setTranslucentForImageView(this, 64, imgClose);
    }

    @OnClick({R.id.btn_login, R.id.text_weixin, R.id.text_qq, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.text_weixin:
                // text_weixin passes "2" and text_qq passes "1" to specialLogin, and the presenter
                // receives the codes unchanged.
                mPresenter.specialLogin("2");
                break;
            case R.id.text_qq:
                mPresenter.specialLogin("1");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone field first, then the password, shakes the first empty row and shows a
     * toast; the presenter is called only when both are filled.
     */
    private void login() {
        String account = editPhone.getText().toString();
        String psw = editPsw.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入手机号");
        } else if (TextUtils.isEmpty(psw)) {
            ShakeAnimation.create().with(llPswWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入密码");
        } else {
            mPresenter.login(account, psw);
        }
    }

    @Override
    public void loginSuccess() {
        // Calls RongTokenUtil.connectRong with an empty observer, so its result is ignored, then
        // shows a toast. This method does not close the screen; that waits for onLoginEvent.
        RongTokenUtil.connectRong().subscribe(new SimpleObserver<String>() {
        });
        MessageUtils.showShortToast(this, "登陆成功");
    }

    @Override
    public void loginFailure(String msg) {
        // The presenter's message is shown unchanged.
        MessageUtils.showShortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        if (workaround != null) workaround.release();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismisses any progress indicator still showing each time the screen becomes visible
        // again.
        hideProgress();
    }

    /**
     * Closes the form on any LoginEvent on the bus, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        finish();
    }
}
