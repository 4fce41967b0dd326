/*
 * Settings screen: the "journey" switch, cache size and clearing, the about page, logout, and
 * entry points to the profile and account-security screens. The switch is drawn from AppHolder's
 * user, and toggling it sends a journey update. The server's reply is merged back into the held
 * user and announced with a UserChangeEvent. Cache sizing and clearing run on background threads,
 * and the computed size is posted back to the UI thread. The profile and account-security screens
 * open only after LoginUtil.ensureLogin passes.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.WebActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.DataCleanManager;
import com.norrolio.l4_bottom_tab.util.GlideCacheUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.ObjUpdateUtil;
import com.norrolio.l4_bottom_tab.util.TodoUtil;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends STBaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.switch_see_me)
    SwitchCompat switchSeeMe;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.exit)
    TextView exit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The switch is set before any network work starts, and the cache size fills in later from
        // its own thread.
        bindData();
        getCacheSize();
    }

    private void bindData() {
        User user = AppHolder.getInstance().user;

        // The listener is detached while the stored value is applied. Otherwise setChecked would
        // call onCheckedChanged and send an update, and the reply's bindData would repeat the
        // cycle.
        switchSeeMe.setOnCheckedChangeListener(null);
        // Any non-zero journey shows as on; toggling writes back only 1 or 0.
        switchSeeMe.setChecked(user.getJourney() != 0);
        switchSeeMe.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_personal_data, R.id.rl_account_safety, R.id.rl_message_setting, R.id.rl_clear_cache, R.id.rl_about, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_personal_data:
                //个人资料
                if (LoginUtil.ensureLogin(SettingActivity.this, true)) {
                    startActivity(PersonalDataActivity.class);
                }
                break;
            case R.id.rl_account_safety:
                // 账号安全
                if (LoginUtil.ensureLogin(SettingActivity.this, true)) {
                    startActivity(AccountSecurityActivity.class);
                }

                break;
            case R.id.rl_message_setting:
                //消息设置
                TodoUtil.showTodoDialog(this);
                break;
            case R.id.rl_clear_cache:
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您确定删除缓存文件吗")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deleting files is disk work, so it runs off the main thread;
                                // getCacheSize is called afterwards so the label shows the size
                                // left after cleaning.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DataCleanManager.cleanExternalCache(SettingActivity.this);
                                        DataCleanManager.cleanInternalCache(SettingActivity.this);
                                        GlideCacheUtil.getInstance().clearImageDiskCache(SettingActivity.this);
                                        getCacheSize();
                                    }
                                }).start();
                            }
                        }).create().show();
                break;
            case R.id.rl_about:
                //关于
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "关于");
                // The page address is Constants.URL with "about" appended, shown in WebActivity
                // under the about title.
                intent.putExtra("url", Constants.URL + "about");
                startActivity(intent);
                break;
            case R.id.exit:
                //退出登录
                new AlertDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage("是否退出登陆")
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Logout, the toast and finish run only on the positive button;
                                // the negative button just closes the dialog.
                                LoginUtil.logout();
                                MessageUtils.showShortToast(SettingActivity.this, "退出成功");
                                finish();
                            }
                        }).setNegativeButton(R.string.alert_cancel, null)
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "设置";
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // A checked switch sends journey 1 and an unchecked one sends 0; the switch is not
        // reverted if the request fails.
        update(Collections.singletonMap("journey", b ? 1 : 0));
    }

    private void update(Map<String, Object> params) {
        Map<String, Object> pp = new HashMap<>();
        // The singletonMap from onCheckedChanged is immutable, so the fields are copied into a
        // HashMap before userId is added.
        pp.putAll(params);

        pp.put("userId", AppHolder.getInstance().user.getUserId());

        showProgress();
        APIFactory.getApiInstance()
                .updateUser(pp)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new SimpleObserver<User>() {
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
                    public void onNext(User user) {
                        hideProgress();
                        User u = AppHolder.getInstance().user;
                        // The current user and the server's User are passed through
                        // ObjUpdateUtil.updateObject, and its result becomes the held user.
                        // bindData then redraws the switch with the listener detached, so no
                        // second request goes out.
                        AppHolder.getInstance().setUser((User) ObjUpdateUtil.updateObject(u, user));
                        bindData();
                        //用户信息改变
                        Arad.bus.post(new EventModel.UserChangeEvent(AppHolder.getInstance().user));
                    }
                });
    }

    /**
     * Safe to call from any thread: it starts its own worker and posts the label text through
     * runOnUiThread.
     */
    private void getCacheSize() {

        new Thread(new Runnable() {
            @Override

            public void run() {
                long glideCacheSize = GlideCacheUtil.getInstance().getCacheSizeL(SettingActivity.this);
                long size1 = GlideCacheUtil.getInstance().getFolderSize(getCacheDir());
                long size2 = 0;
                // The external cache directory is counted only when external storage is mounted;
                // otherwise it adds 0.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    size2 = GlideCacheUtil.getInstance().getFolderSize(getExternalCacheDir());
                }

                // The total is the Glide cache plus the internal and external cache directories;
                // for example 3 MB + 1 MB + 0 (unmounted) is formatted from 4 MB.
                final String size = GlideCacheUtil.getFormatSize(glideCacheSize + size1 + size2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cacheSize.setText(size);
                    }
                });

            }
        }).start();
    }
}
