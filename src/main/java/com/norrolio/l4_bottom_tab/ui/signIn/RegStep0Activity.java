/*
 * First registration step: collects a phone number, an SMS code and an optional gender, then
 * passes them to RegStep1Activity as intent extras. The code link requests an SMS code with type
 * "0" and starts a 60-second countdown that keeps the link disabled. The code is not checked here;
 * it only has to be non-empty and is passed on. The screen stays registered on the app bus and
 * finishes on either a RegisterEvent or a LoginEvent.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.google.gson.JsonObject;
import com.thunderrise.animations.ShakeAnimation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegStep0Activity extends STBaseActivity implements RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.radio_female)
    RadioButton radioFemale;
    @BindView(R.id.radio_male)
    RadioButton radioMale;
    @BindView(R.id.radio_gender)
    RadioGroup radioGender;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    AndroidBug5497Workaround workaround;
    /**
     * Stays -1 until a gender radio is checked, then becomes 1 for female and 0 for male; if the
     * user never picks one, -1 is passed on.
     */
    private int gender = -1;
    /**
     * Counts down 60 s in 1 s ticks and is started only after a code is sent. Each tick disables
     * the link and shows the seconds left, rounded, so 42,600 ms shows as 43s.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            textGetCode.setText("剩余" + Math.round(millisUntilFinished / 1000f) + "s");
            textGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            textGetCode.setText("获取验证码");
            textGetCode.setEnabled(true);
        }
    };

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent in onCreate instead
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_step0);
        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);

        // Without this listener, gender would stay -1 whatever the user checks.
        radioGender.setOnCheckedChangeListener(this);
        Arad.bus.register(this);
        StatusBarUtil.setTranslucentForImageView(this, 64, imgClose);
    }


    @Override
    protected void onDestroy() {
        if (workaround != null) workaround.release();
        // Stops pending ticks that would otherwise write to textGetCode after the screen is
        // destroyed.
        countDownTimer.cancel();
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.text_get_code, R.id.img_close, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_next_step:
                next();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio_female:
                gender = 1;
                break;
            case R.id.radio_male:
                gender = 0;
                break;
        }
    }

    /**
     * An empty phone field only shakes its row and shows a toast; otherwise progress is shown and
     * a code is requested for that number.
     */
    private void getCode() {

        if (editPhone.getText().length() == 0) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(50)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入手机号");
        } else {
            showProgress();
            // Sends the fixed type "0", where ForgetPswActivity sends "1" or "2".
            APIFactory.getApiInstance().getCode(editPhone.getText()
                    .toString(), "0")
                    .compose(RxHelper.<JsonObject>handleResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            super.onError(e);
                            // The countdown starts only in onNext, so this only stops one still
                            // running from an earlier successful request.
                            countDownTimer.cancel();
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            MessageUtils.showShortToast(RegStep0Activity.this, "我们已将验证码发送到您的手机, 请注意查收");
                            countDownTimer.start();
                        }
                    });
        }
    }

    /**
     * Requires a non-empty phone and code, checked in that order, with a shake and toast for the
     * first one missing; gender is not required.
     */
    private void next() {
        if (editPhone.getText().length() == 0) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入手机号");
        } else if (editCode.getText().length() == 0) {
            ShakeAnimation.create().with(llCodeWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
            MessageUtils.showShortToast(this, "请输入验证码");
        } else {
            Intent intent = new Intent(this, RegStep1Activity.class);
            // Gender goes as an int extra, so RegStep1Activity receives -1 when none was chosen.
            intent.putExtra("gender", gender);
            intent.putExtra("phone", editPhone.getText().toString());
            intent.putExtra("code", editCode.getText().toString());
            startActivity(intent);
        }

    }

    /**
     * Closing on a RegisterEvent removes this step from the back stack, so LoginActionActivity is
     * shown next and starts the automatic login from its onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegEvent(EventModel.RegisterEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        finish();
    }
}
