/*
 * Lets a signed-in user sign up for an activity by entering a name and phone number. The
 * activity's image is shown at the top and its rules page is loaded in a JavaScript-enabled
 * WebView. As the app bar collapses, a listener maps the scroll offset to a fraction from 0 to 1.
 * That fraction drives the status bar tint, the toolbar title's opacity and which back icon is
 * shown. Tapping join validates the two fields, shaking the wrapper of the first empty one, and
 * otherwise submits. On success it finishes with RESULT_OK.
 */
package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.support.AndroidBug5497Workaround;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.thunderrise.animations.ShakeAnimation;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class JoinInActActivity extends STBaseActivity {
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.ll_name_wrapper)
    LinearLayout llNameWrapper;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_phone_wrapper)
    LinearLayout llPhoneWrapper;
    @BindView(R.id.text_join)
    TextView textJoin;
    @BindView(R.id.web_roles)
    WebView webRoles;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_rightbtn)
    ImageView toolbarRightbtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;

    /**
     * The app bar's collapse fraction. It is 0 when fully expanded and 1 when fully collapsed.
     */
    private float fraction;
    /**
     * Starts at -1, outside the clamped range, so the first offset callback always applies the
     * styling.
     */
    private float lastFraction = -1;
    /**
     * Caches the back icon resource that is currently set, so the image is only replaced when it
     * crosses the threshold. It starts at 0, so the first callback sets an icon.
     */
    private int leftSrc;

    private NearbyAct nearbyAct;
    AndroidBug5497Workaround workaround;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_in_act);

        workaround = AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);

        // At creation fraction is still 0, so the status bar gets the value 0 and the title starts
        // fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64f * fraction), toolbar);
        toolbarTitle.setAlpha(fraction);

        nearbyAct = getIntent().getParcelableExtra("actDetail");
        initAppbar();
        initDetail();
        initRolesWebView();
    }

    @Override
    protected void onDestroy() {
        if (workaround != null) {
            workaround.release();
        }
        super.onDestroy();
    }

    private void initAppbar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the bar height as the bar collapses.
                // For example, an offset of -150 on a 300-pixel bar gives 0.5.
                fraction = (float) -verticalOffset / appBarLayout.getHeight();

                // A zero-height bar with a zero offset divides 0 by 0 and gives NaN. That case is
                // skipped entirely, and all other values are clamped to between 0 and 1.
                if (!Float.isNaN(fraction)) {
                    if (fraction < 0) {
                        fraction = 0;
                    }
                    if (fraction > 1) {
                        fraction = 1;
                    }
                    if (lastFraction != fraction) {
                        lastFraction = fraction;
                        // Scales the fraction to an int from 0 to 64. For example, 0.5 gives 32.
                        StatusBarUtil.setTranslucentForImageView(JoinInActActivity.this, (int) (64f * fraction), toolbar);
                        toolbarTitle.setAlpha(fraction);
                        // Past the halfway point the icon switches to sel_back; at 0.5 or below it
                        // is back_1.
                        if (fraction > 0.5f) {
                            if (leftSrc != R.drawable.sel_back) {
                                leftSrc = R.drawable.sel_back;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                        } else {
                            if (leftSrc != R.drawable.back_1) {
                                leftSrc = R.drawable.back_1;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                        }
                    }
                }

            }
        });
    }

    private void initDetail() {
        Glide.with(this).load(nearbyAct.getImgPath()).into(imgTop);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initRolesWebView() {
        webRoles.getSettings().setJavaScriptEnabled(true);

        // Loads the rules page only when the activity detail is present; the page address comes
        // from getReward.
        if (nearbyAct != null) {
            webRoles.loadUrl(nearbyAct.getReward());
        }
    }

    private void joinIn() {
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        // Name is checked before phone, so only one field shakes per tap, and only the request
        // path shows progress.
        if (TextUtils.isEmpty(name)) {
            ShakeAnimation.create().with(llNameWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
        } else if (TextUtils.isEmpty(phone)) {
            ShakeAnimation.create().with(llPhoneWrapper)
                    .setDuration(100)
                    .setRepeatCount(3)
                    .setRepeatMode(1)
                    .start();
        } else {
            // 报名参加活动
            showProgress();

            // The request carries the current user's id, the entered name and phone, and the
            // activity id.
            APIFactory.getApiInstance().userActivity(AppHolder.getInstance().user.getUserId(), name, phone, nearbyAct.getActivityId())
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            // An AradException's own message is shown as is; any other error falls
                            // back to a generic network message.
                            hideProgress();
                            // 检查错误信息
                            if (e instanceof AradException) {
                                MessageUtils.showShortToast(JoinInActActivity.this, e.getMessage());
                            } else {
                                MessageUtils.showShortToast(JoinInActActivity.this, "加入失败, 请检查网络");
                            }
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            onJoinInSuccess(jsonObject);
                        }
                    });
        }
    }

    /**
     * RESULT_OK tells the caller that the sign-up succeeded before this screen closes.
     */
    private void onJoinInSuccess(JsonObject response) {
        hideProgress();
        MessageUtils.showShortToast(JoinInActActivity.this, "报名成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String setupToolBarTitle() {
        return "参加活动";
    }

    @OnClick(R.id.text_join)
    public void onViewClicked() {
        joinIn();
    }
}
