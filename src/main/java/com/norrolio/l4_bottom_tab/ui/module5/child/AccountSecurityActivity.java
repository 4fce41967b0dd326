/*
 * Shows whether the held user has QQ and WeChat linked, and starts linking through third-party
 * login for whichever is not linked. The labels come from AppHolder's user, where a token value of
 * 1 means not linked. Tapping an unlinked row shows progress and calls LoginUtil.login with
 * loginListener. Its success branch sends the platform's openId and a type code to
 * ForgetPswActivity. A LoginEvent on the Arad bus makes the labels re-read the user, so the bus
 * registration made in onCreate has to be undone in onDestroy.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.l2_shareutil.LoginUtil;
import com.norrolio.l2_shareutil.login.LoginListener;
import com.norrolio.l2_shareutil.login.LoginResult;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.ui.signIn.ForgetPswActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends STBaseActivity {


    @BindView(R.id.text_bind_qq_status)
    TextView textBindQqStatus;
    @BindView(R.id.text_bind_wx_status)
    TextView textBindWxStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        // bindData reads AppHolder's user without a null check, so the screen expects a user to be
        // held when it opens; SettingActivity opens it only after LoginUtil.ensureLogin passes.
        bindData();
        Arad.bus.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops onLoginEvent from reaching this activity once
        // it is being torn down.
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loginFailure and loginCancel never hide the progress shown before LoginUtil.login, so
        // this is what clears it when the activity returns to the foreground.
        hideProgress();
    }

    private void bindData() {
        User user = AppHolder.getInstance().user;
        // Any token value other than 1, including 0, shows the bound label, and onViewClicked uses
        // the same test to decide whether a tap starts linking.
        textBindWxStatus.setText(user.getWxToken() == 1 ? "未绑定" : "已绑定");
        textBindQqStatus.setText(user.getQqToken() == 1 ? "未绑定" : "已绑定");
    }

    @OnClick({R.id.ll_bind_wx, R.id.ll_bind_qq,R.id.text_change_psw})
    public void onViewClicked(View view) {

        User user = AppHolder.getInstance().user;
        switch (view.getId()) {
            case R.id.ll_bind_wx:
                // A row already shown as bound ignores the tap, so no login starts for it.
                if (user.getWxToken() == 1) {
                    showProgress();
                    // platform 3: WeChat
                    LoginUtil.login(this, 3, loginListener);
                }
                break;
            case R.id.ll_bind_qq:
                if (user.getQqToken() == 1) {
                    showProgress();
                    // platform 1: QQ
                    LoginUtil.login(this, 1, loginListener);
                }
                break;
            case R.id.text_change_psw:
                // Password change opens ForgetPswActivity with no extras, unlike the login-success
                // paths, which add type and token.
                startActivity(ForgetPswActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent e) {
        bindData();
    }

    private LoginListener loginListener = new LoginListener() {
        @Override
        public void loginSuccess(LoginResult result) {
            // platform codes: 1 = QQ, 3 = WeChat, 5 = Weibo
            switch (result.getPlatform()) {
                case 1:
                    onQqLoginSuccess(result);
                    break;
                case 3:
                    onWxLoginSuccess(result);
                    break;
                case 5:
                    onWeiboLoginSuccess(result);
                    break;
            }
        }

        @Override
        public void loginFailure(Exception e) {
            // A failed login is only logged; the labels and the held user stay unchanged.
            e.printStackTrace();
        }

        @Override
        public void loginCancel() {

        }
    };

    private void onWeiboLoginSuccess(LoginResult result) {
        Intent intent = new Intent(this, ForgetPswActivity.class);
        // The type extra does not reuse the platform number: Weibo (5) sends "3", WeChat (3) sends
        // "2" and QQ (1) sends "1".
        intent.putExtra("type", "3");
        intent.putExtra("token", result.getUserInfo().getOpenId());
        startActivity(intent);

    }

    private void onWxLoginSuccess(LoginResult result) {
        Intent intent = new Intent(this, ForgetPswActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("token", result.getUserInfo().getOpenId());
        startActivity(intent);

    }

    private void onQqLoginSuccess(LoginResult result) {
        Intent intent = new Intent(this, ForgetPswActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("token", result.getUserInfo().getOpenId());
        startActivity(intent);

    }

    @Override
    public String setupToolBarTitle() {
        return "账号安全";
    }
}
