/*
 * Lets the logged-in user view and edit their avatar, nickname, sex, birthday and signature. Each
 * edit arrives from a different place: InputActivity results, the sex RadioGroup, the date picker
 * callback, or the picture selector followed by an upload. Every one of them ends in update, which
 * sends the changed field plus userId to updateUser. update then merges the returned User into
 * AppHolder's user, redraws the screen through bindData and posts a UserChangeEvent. AppHolder's
 * user is the shared state that every step reads from and writes back to.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.DatePickerDialogFragment;
import com.norrolio.l4_bottom_tab.ui.common.InputActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ImageConfigUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.ObjUpdateUtil;
import com.norrolio.l4_bottom_tab.util.UploadUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonalDataActivity extends STBaseActivity implements RadioGroup.OnCheckedChangeListener, DatePickerDialogFragment.Listener, PictureConfig.OnSelectResultCallback {


    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_birthday)
    TextView userBirthday;


    /**
     * Birthdays are stored and sent as yyyy-MM-dd strings; the same instance parses the stored
     * value for the picker and formats the picked date for the server.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageView(this, 64, toolbar);
        // bindData runs only when ensureLogin reports a login; otherwise the views keep their
        // layout defaults.
        if (LoginUtil.ensureLogin(PersonalDataActivity.this, true)) {
            bindData();
        }

    }


    private void bindData() {
        User user = AppHolder.getInstance().user;
        Glide.with(this)
                .load(user.getHeadPortrait())
                .bitmapTransform(new CircleTransformation(this))
                .into(userHead);
        userName.setText(user.getUsername());

        // The listener is removed while the stored sex is applied. Otherwise check() would fire
        // onCheckedChanged, which calls update, then bindData, then check again, so each server
        // reply would trigger another request.
        sexRg.setOnCheckedChangeListener(null);
        // Sex 0 selects the man button and any other value selects the women button, so a stored 2
        // shows as women and is only rewritten, as 1, if the user changes it.
        sexRg.check(user.getSex() == 0 ? R.id.rb_man : R.id.rb_women);
        sexRg.setOnCheckedChangeListener(this);

        userSign.setText(user.getPersonalitySign());

        userBirthday.setText(user.getDateOfBirth());
    }

    @OnClick({R.id.user_head, R.id.rl_user_name, R.id.rl_user_birthday, R.id.rl_user_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_head:
                selectHeadPortrait();
                break;
            case R.id.rl_user_name:
                // Request code 100 marks a nickname edit and 101 a signature edit;
                // onActivityResult tells them apart by these codes.
                new InputActivity.Builder(this, 100)
                        .setTitle("修改昵称")
                        .setHint("请输入您的新昵称")
                        .setContent(AppHolder.getInstance().user.getUsername())
                        .singleLine(true)
                        .setMaxLength(20)
                        .start();
                break;

            case R.id.rl_user_birthday:
                //生日
                int[] dateArr = null;
                try {
                    // A missing or malformed date throws, the exception is swallowed, and dateArr
                    // stays null when it is passed to the picker.
                    Date date = format.parse(AppHolder.getInstance().user.getDateOfBirth());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // Calendar.MONTH is zero-based, so a stored 1990-05-17 becomes {1990, 4, 17}.
                    dateArr = new int[]{
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE)
                    };
                } catch (Exception e) {

                }

                DatePickerDialogFragment.show("birth", "生日", 273, getSupportFragmentManager(), dateArr);
                break;
            case R.id.rl_user_sign:
                new InputActivity.Builder(this, 101)
                        .setTitle("修改签名")
                        .setHint("请输入您的新签名")
                        .setContent(AppHolder.getInstance().user.getPersonalitySign())
                        .setMaxLength(50)
                        .start();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled InputActivity returns a result other than RESULT_OK and changes nothing; the
        // edited text comes back in the content extra.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 100:
                    update(Collections.singletonMap("username", data.getStringExtra("content")));
                    break;
                case 101:
                    update(Collections.singletonMap("personalitySign", data.getStringExtra("content")));
                    break;

            }
    }

    @Override
    public String setupToolBarTitle() {
        return "个人资料";
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button back to the stored code: the man button sends 0 and any other
        // button sends 1.
        update(Collections.singletonMap("sex", checkedId == R.id.rb_man ? 0 : 1));
    }

    @Override
    public void onDateSelected(String id, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so set(1990, 4, 17) is formatted as 1990-05-17,
        // which matches the array built for the picker.
        calendar.set(year, month, day);

        update(Collections.singletonMap("dateOfBirth", format.format(calendar.getTime())));
    }

    /**
     * 选择头像
     */
    private void selectHeadPortrait() {
        FunctionConfig config = ImageConfigUtil.getDefaultConfig(this);
        config.setCopyMode(11);
        config.setEnableCrop(true);
        config.setCropW(200);
        config.setCropH(200);
        config.setSelectMode(2);
        PictureConfig.init(config);

        // The activity is also the result callback, so the picked images arrive in
        // onSelectSuccess.
        PictureConfig.getPictureConfig().openPhoto(this, this);
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> resultList) {
        List<String> list = ImageConfigUtil.toStringList(resultList);
        // An empty selection leaves the avatar and the server untouched; only the first path is
        // used when several come back.
        if (list.isEmpty()) return;

        String headPath = list.get(0);

        // The local file is shown at once as a preview, before the upload finishes.
        Glide.with(this)
                .load(headPath)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(userHead);


        showProgress();
        // Progress stays visible across both stages: this observer hides it only on error, and
        // update shows it again and hides it when the server replies.
        UploadUtil.uploadPicture(headPath)
                .map(new Function<Pair<String, String>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(@NonNull Pair<String, String> stringStringPair) throws Exception {
                        // The second element of the upload result becomes the headPortrait value
                        // sent to updateUser.
                        return Collections.singletonMap("headPortrait", stringStringPair.second);
                    }
                })
                .subscribe(new SimpleObserver<Map<String, Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to the base class's mRxManage along with
                        // those from update.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        update(stringObjectMap);
                    }
                });

    }

    private void update(Map<String, Object> params) {
        // singletonMap is immutable, so the fields are copied into a HashMap before userId is
        // added; userId is put last and overrides any userId in params.
        Map<String, Object> pp = new HashMap<>();
        pp.putAll(params);
        pp.put("userId", AppHolder.getInstance().user.getUserId());
        showProgress();
        APIFactory.getApiInstance()
                .updateUser(pp)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before SimpleObserver's own error handling runs;
                        // AppHolder's user stays as it was.
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(User user) {
                        hideProgress();
                        User u = AppHolder.getInstance().user;
                        // The current user and the server's User are passed through
                        // ObjUpdateUtil.updateObject, and its result replaces the held user before
                        // the screen is redrawn.
                        AppHolder.getInstance().setUser((User) ObjUpdateUtil.updateObject(u, user));
                        bindData();
                        //用户信息改变
                        Arad.bus.post(new EventModel.UserChangeEvent(AppHolder.getInstance().user));
                    }
                });

    }
}
