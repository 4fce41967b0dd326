/*
 * Resets a forgotten password or, when started with a token extra, binds a phone number and
 * registers that account, both through one form of phone, SMS code and new password. The code link
 * requests an SMS code and, on success, starts a 60-second countdown that keeps the link disabled.
 * The submit button checks the three fields in order and then picks its request by whether the
 * token is empty. The reset path shows a toast and closes the screen. The bind path stores the
 * credentials, sets the current user, posts a LoginEvent on the app bus and calls
 * RongTokenUtil.connectRong before closing.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.norrolio.arad.utils.Base64Coder;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.rong_cloud.RongTokenUtil;
import com.google.gson.JsonObject;
import com.thunderrise.animations.ShakeAnimation;

import io.reactivex.disposables.Disposable;

public class ForgetPswActivity extends STBaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_phone_wrapper)
    LinearLayout llPhoneWrapper;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_code_wrapper)
    LinearLayout llCodeWrapper;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_get_code)
    TextView textGetCode;
    @BindView(R.id.ll_psw_wrapper)
    LinearLayout llPswWrapper;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Counts down 60 seconds in 1-second ticks and is started only by a successful code request;
     * while it runs the link stays disabled, and onFinish restores its label and re-enables it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds rather than truncates the time left, so 59,400 ms left shows as 59s and
            // 58,600 ms also shows as 59s instead of 58s.
            textGetCode.setText("剩余" + Math.round(millisUntilFinished / 1000f) + "s");
            // Set on every tick, so the link cannot send another request while the countdown is
            // running.
            textGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            textGetCode.setText("获取验证码");
            textGetCode.setEnabled(true);
        }
    };
    /**
     * Kept so that onDestroy can release it.
     */
    AndroidBug5497Workaround workaround;

    /**
     * Both are read from the launching intent and are null when the extras are absent. The token
     * chooses the flow: empty means a password reset and non-empty means bind-and-register, and it
     * also changes the code type that getCode sends. The type is only passed through to
     * specialRegister.
     */
    private String type;
    private String token;

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent in onCreate instead
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        token = intent.getStringExtra("token");
        StatusBarUtil.setTranslucentForImageView(this, 64, imgClose);
    }

    @Override
    protected void onDestroy() {
        if (workaround != null) workaround.release();
        // Cancelling stops further onTick calls, which would otherwise keep writing to textGetCode
        // after the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.text_get_code, R.id.btn_login, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.btn_login:
                changePsw();
                break;
            case R.id.img_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS code for the typed phone number; an empty field only shakes the phone row
     * and shows a toast, and no request is sent.
     */
    private void getCode() {
        final String phone = editPhone.getText().toString();
        if (phone.length() == 0) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(50)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入手机号");
        } else {
            showProgress();
            // Sends "1" when no token was passed (password reset) and "2" when one was (binding);
            // a null token counts as empty.
            APIFactory.getApiInstance().getCode(phone, TextUtils.isEmpty(token) ? "1" : "2")
                    .compose(RxHelper.<JsonObject>handleResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            super.onError(e);
                            // The countdown is started only in onNext, so this only stops one
                            // still running from an earlier successful request.
                            countDownTimer.cancel();
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            MessageUtils.showShortToast(ForgetPswActivity.this, "我们已将验证码发送到您的手机, 请注意查收");
                            countDownTimer.start();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mRxManage.add(d);
                        }
                    });
        }
    }

    /**
     * Checks the phone, then the code, then the new password, and stops at the first empty one
     * with a shake of its row and a toast, so one press shakes at most one row. With all three
     * filled it shows progress and sends one of two requests, chosen by the token.
     */
    private void changePsw() {
        final String phone = editPhone.getText().toString();
        if (phone.length() == 0) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(50)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入手机号");
        } else {
            String code = editCode.getText().toString();
            if (code.length() == 0) {
                ShakeAnimation.create().with(llCodeWrapper)
                        .setDuration(50)
                        .setRepeatCount(3)
                        .setRepeatMode(1)
                        .start();
                MessageUtils.showShortToast(this, "请输入验证码");
            } else {
                final String psw = editPsw.getText().toString();
                if (psw.length() == 0) {
                    ShakeAnimation.create().with(llPswWrapper)
                            .setDuration(50)
                            .setRepeatCount(3)
                            .setRepeatMode(1)
                            .start();
                    MessageUtils.showShortToast(this, "请输入新密码");
                } else {

                    showProgress();
                    // An empty or null token gives a plain password reset through updatePassword,
                    // which goes through handleJsonResult rather than handleResult.
                    if (TextUtils.isEmpty(token)) {

                        APIFactory.getApiInstance().updatePassword(phone, psw, code)
                                .compose(RxHelper.<JsonObject>handleJsonResult())
                                .subscribe(new SimpleObserver<JsonObject>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        hideProgress();
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        mRxManage.add(d);
                                    }

                                    @Override
                                    public void onNext(JsonObject jsonObject) {
                                        // On success the user is told and the screen closes; this
                                        // path changes no stored user state.
                                        MessageUtils.showShortToast(ForgetPswActivity.this, "修改成功");
                                        finish();
                                    }
                                });
                    } else {
                        // A third-party login token is present: bind the phone number and register
                        APIFactory.getApiInstance().specialRegister(type, token, null, phone, psw, 0, null, code)
                                .compose(RxHelper.<User>handleResult())
                                .subscribe(new SimpleObserver<User>() {

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mRxManage.add(d);
                                    }

                                    @Override
                                    public void onNext(final User user) {
                                        hideProgress();
                                        // Saves the phone as the account name and the password
                                        // Base64-encoded, then flushes, before the user is set and
                                        // the event is posted.
                                        Arad.preferences.putString("name", phone)
                                                .putString("password", Base64Coder.encodeString(psw))
                                                .flush();
                                        AppHolder.getInstance().setUser(user);

                                        // LoginActionActivity, LoginActivity and RegStep0Activity
                                        // all finish on this event, so any of them still open
                                        // close along with this screen.
                                        Arad.bus.post(new EventModel.LoginEvent(user));
                                        // The connection result is ignored through an empty
                                        // SimpleObserver, and finish runs right after without
                                        // waiting for it.
                                        RongTokenUtil.connectRong().subscribe(new SimpleObserver<String>() {
                                        });

                                        finish();
                                    }
                                });
                    }
                }
            }
        }
    }
}
