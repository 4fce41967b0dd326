/*
 * Entry screen for signing in: its buttons open the login, registration and forgotten-password
 * screens, and the close icon finishes it. It stays registered on the app bus from onCreate to
 * onDestroy. It closes itself on a LoginEvent. On a RegisterEvent it remembers the new account, so
 * the next onStart opens LoginActivity with that account, which logs in automatically.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActionActivity extends STBaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.text_forget_psw)
    TextView textForgetPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    AndroidBug5497Workaround workaround;

    /**
     * Set only by onRegEvent and cleared in onStart once used, so the automatic login is started
     * at most once for each RegisterEvent.
     */
    private String account;
    private String psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_action);
        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        Arad.bus.register(this);
        StatusBarUtil.setTranslucentForImageView(this, 64, imgClose);
    }

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent in onCreate instead
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After a registration, open the login screen with the new account to log in automatically
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psw)) {
            // The account and password travel as extras, and LoginActivity calls login itself when
            // both are non-empty; the fields are cleared before the launch.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("psw", psw);
            account = null;
            psw = null;
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        if (workaround != null) workaround.release();
        super.onDestroy();
    }

    @OnClick({R.id.img_close, R.id.btn_register, R.id.text_forget_psw, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_register:
                startActivity(RegStep0Activity.class);
                break;
            case R.id.text_forget_psw:
                startActivity(ForgetPswActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread while this screen is behind the registration screens; it only stores
     * the values, and onStart acts on them when this screen becomes visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegEvent(EventModel.RegisterEvent event) {
        account = event.account;
        psw = event.psw;
    }

    /**
     * Closes this entry screen after any posted login, including the one from ForgetPswActivity's
     * bind-and-register path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        finish();
    }
}
