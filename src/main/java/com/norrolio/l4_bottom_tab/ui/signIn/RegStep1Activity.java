/*
 * Second registration step: the phone, code and gender extras are read once in onCreate, taps on
 * the head image and the register button both come to onClick, the picker result sets headPath,
 * and register checks the inputs before passing all five values to the presenter. The presenter
 * answers through registerSuccess, which closes this screen, or registerFail, which only shows its
 * message. headPath is the only state linking selection to registration: register refuses to run
 * until onSelectSuccess has stored a path.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.mvp.contract.RegisterContract;
import com.norrolio.l4_bottom_tab.mvp.model.RegisterModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.RegisterPresenterImpl;
import com.norrolio.l4_bottom_tab.util.ImageConfigUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 注册第二步: 选头像, 设置密码(输两遍), 然后注册. 手机号, 验证码和性别由 RegStep0Activity 带来
 * (extras "phone", "code", "gender"; 性别 -1 表示没选, 0 男, 1 女).
 * 注册成功后 Presenter 发出 RegisterEvent, 第一步页面随之关闭, 登录页用新账号登录.
 */
public class RegStep1Activity extends STBaseActivity<RegisterPresenterImpl, RegisterModelImpl>
        implements RegisterContract.View, PictureConfig.OnSelectResultCallback, View.OnClickListener {

    private ImageView imgHead;
    private EditText editPassword;
    private EditText editPasswordAgain;

    private String phone;
    private String code;
    /**
     * Holds -1 when the extra is absent, and register turns that into null.
     */
    private int gender;
    /**
     * 选好的头像文件, 没选时为 null
     */
    private String headPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_step1);

        // getStringExtra gives null for a missing extra; phone and code go to the presenter
        // unchanged.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        gender = getIntent().getIntExtra("gender", -1);

        imgHead = (ImageView) findViewById(R.id.img_head);
        editPassword = (EditText) findViewById(R.id.edit_password);
        editPasswordAgain = (EditText) findViewById(R.id.edit_password_again);
        // The activity is the listener for both views, so onClick tells them apart by id.
        imgHead.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public String setupToolBarTitle() {
        return "设置头像和密码";
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_head:
                selectHeadPortrait();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void selectHeadPortrait() {
        FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
        // The config is rebuilt on every tap: one image, cropped to a 200 by 200 square, and
        // installed through init before the picker opens with this activity as the result
        // callback.
        config.setCopyMode(FunctionConfig.COPY_MODEL_1_1);
        config.setEnableCrop(true);
        config.setCropW(200);
        config.setCropH(200);
        config.setSelectMode(FunctionConfig.SELECT_MODE_SINGLE);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, this);
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        // An empty result leaves headPath as it was; with single selection only the first path is
        // used.
        List<String> paths = ImageConfigUtil.toStringList(resultList);
        // 没选中图片时保留原来的头像
        if (paths.isEmpty()) return;
        headPath = paths.get(0);
        // The circle is only a display transform; headPath still names the selected file as
        // returned.
        Glide.with(this)
                .load(headPath)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(imgHead);
    }

    /**
     * 依次检查: 头像, 密码, 确认密码; 都通过才注册
     */
    private void register() {
        // The password is not trimmed, so spaces count. Only the first failing check shows a
        // toast: with no head image and an empty password, only the head image message appears.
        String password = editPassword.getText().toString();
        if (TextUtils.isEmpty(headPath)) {
            MessageUtils.showShortToast(this, "请选择头像");
        } else if (password.length() == 0) {
            MessageUtils.showShortToast(this, "请输入密码");
        } else if (!password.equals(editPasswordAgain.getText().toString())) {
            MessageUtils.showShortToast(this, "两次输入的密码不一致");
        } else {
            // A gender of -1 becomes null, while 0 or 1 is passed boxed; the argument order is
            // phone, password, gender, headPath, code.
            mPresenter.register(phone, password, gender < 0 ? null : gender, headPath, code);
        }
    }

    @Override
    public void registerSuccess() {
        MessageUtils.showShortToast(this, "注册成功");
        finish();
    }

    @Override
    public void registerFail(String returnMsg) {
        // The entered values are kept, so the user can tap register again.
        MessageUtils.showShortToast(this, returnMsg);
    }
}
