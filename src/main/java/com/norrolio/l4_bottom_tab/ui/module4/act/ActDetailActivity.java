/*
 * Shows one event's detail screen. It reads the event id, a join flag and a header picture from
 * the launching intent, fetches the full record, and fills the header, text, enroll and vote
 * controls from it. The fetched record is kept in detail, which the toolbar popup (collect and
 * share), the bottom buttons and the vote event handler read and change. The popup button, the
 * bottom buttons and the vote handler each check detail for null first, so they do nothing or show
 * a toast until the fetch completes. onLoadComplete is the one render path: it runs again after a
 * vote event, and after the join screen returns RESULT_OK for request 31. A scroll listener on the
 * app bar turns how far the bar has collapsed into status bar translucency, toolbar title alpha
 * and the choice of toolbar icons.
 */
package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.widget.MyPopMenu;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActDetailActivity extends STBaseActivity implements MyPopMenu.OnMenuClickListener {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.check_expand)
    CheckBox checkExpand;
    @BindView(R.id.frame_overlay)
    FrameLayout frameOverlay;
    @BindView(R.id.text_vote)
    TextView textVote;
    @BindView(R.id.btn_enroll)
    Button btnEnroll;
    @BindView(R.id.img_top)
    ImageView imgTop;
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
    @BindView(R.id.ll_action)
    LinearLayout llAction;

    /**
     * Last record returned by getActDetail, or null before the first response; collect toggling
     * and vote events change it in place.
     */
    private NearbyAct detail;

    /**
     * Collapse ratio of the app bar, clamped to 0..1: 0 when fully expanded, 1 when fully
     * collapsed.
     */
    private float fraction;
    /**
     * Starts at -1, which a clamped fraction can never equal, so the first offset callback always
     * applies the toolbar styling.
     */
    private float lastFraction = -1;

    private Unbinder unbinder;
    private String topPic;

    private boolean canJoin = false;//是否可报名投票
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_detail);

        unbinder = ButterKnife.bind(this);

        // Both extras must come from the caller; activityId is used in the detail fetch, the
        // browse record and the share URL.
        canJoin = getIntent().getBooleanExtra("canJoin", false);
        activityId = getIntent().getStringExtra("activityId");

        // The picture passed in is loaded at once so the header shows before the detail response
        // arrives; onLoadComplete compares against it to avoid loading the same image twice.
        topPic = getIntent().getStringExtra("picture");
        if (!TextUtils.isEmpty(topPic))
            Glide.with(this).load(topPic).into(imgTop);

        initAppbar();
        initBottom();
        loadData();
        // Applies the starting toolbar look before any scrolling. fraction is still its default 0
        // here unless the offset listener has already run, so this passes 0 and the title starts
        // fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64f * fraction), toolbar);
        toolbarTitle.setAlpha(fraction);

        // Records a browse only when ensureLogin passes; the observer is empty, so the outcome is
        // ignored.
        if (LoginUtil.ensureLogin(this, false))
            APIFactory.getApiInstance().addBrowse(AppHolder.getInstance().user.getUserId(), activityId, "5")
                    .compose(RxHelper.handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                    });

        // Registered last so onAddVoteEvent can be called only once the views are bound; it is
        // paired with the unregister in onDestroy.
        Arad.bus.register(this);

    }

    /**
     * The bottom enroll/vote bar is shown only when the caller passed canJoin=true; otherwise it
     * is GONE and takes no space.
     */
    private void initBottom() {
        if (canJoin) {
            llAction.setVisibility(View.VISIBLE);
        } else {
            llAction.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean setupToolBarRightButton(View btnRight) {
        // The popup is built anew on each click, so its collect label always matches the current
        // detail.getIsColl().
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = ActDetailActivity.this;
                // The popup needs detail for its collect label, so the menu cannot open before the
                // first load finishes.
                if (detail == null) {
                    MessageUtils.showShortToast(ActDetailActivity.this, "数据未加载完成");
                    return;
                }
                // Item order sets the positions onMenuClick switches on: collect is 0, share is 1.
                // The label reads "cancel collect" when isColl is non-zero.
                new MyPopMenu.Builder(ActDetailActivity.this)
                        .addMenuItem(new MyPopMenu.Menu(R.drawable.jingquxiangqing_collect, detail.getIsColl() == 0 ? "收藏" : "取消收藏"))
                        .addMenuItem(new MyPopMenu.Menu(R.drawable.jingquxiangqing_share, "分享"))
                        .setListener(ActDetailActivity.this)
                        .create()
                        .showAtLocation(v, Gravity.TOP | Gravity.END, AndroidUtil.dp2px(context, 10), v.getBottom() + AndroidUtil.dp2px(context, 20));
            }
        });
        return true;
    }

    @Override
    public void onMenuClick(MyPopMenu menu, View content, int position) {
        // Position 0 needs no null check on detail because the popup only opens once detail is
        // set.
        switch (position) {
            case 0:
                // Sends "1" when the item is not yet collected (isColl 0) and "2" otherwise. The
                // disposable is handed to mRxManage.
                if (LoginUtil.ensureLogin(this, true))
                    APIFactory.getApiInstance().myCollection(AppHolder.getInstance().user.getUserId(), detail.getActivityId(), "2", detail.getIsColl() == 0 ? "1" : "2")
                            .compose(RxHelper.handleJsonResult())
                            .subscribe(new SimpleObserver<JsonObject>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    mRxManage.add(d);
                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    // Flips isColl between 0 and 1 only after the server accepts,
                                    // e.g. 0 becomes 1; the toast then reads the new value.
                                    detail.setIsColl(1 - detail.getIsColl());
                                    MessageUtils.showShortToast(ActDetailActivity.this, detail.getIsColl() == 0 ? "已取消收藏" : "已收藏");
                                }

                            });
                break;
            case 1:
                if (detail == null) {
                    MessageUtils.showShortToast(this, "数据未加载完成");
                    return;
                }
                // The share link is SHARE_ACT_URL followed by "?Id=" and the intent's activityId,
                // not the id inside detail.
                ShareDialogFragment dialog = new ShareDialogFragment.Builder()
                        .setTitle(detail.getTitle())
                        .setSummer("点击查看详情")
                        .setUrl(Constants.SHARE_ACT_URL + "?Id=" + activityId)
                        .setListener(new DefaultShareResultListener())
                        .build();
                dialog.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field; onLoadComplete checks imgTop for null so a
        // response that arrives late skips the view updates.
        if (unbinder != null)
            unbinder.unbind();
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 31, the join screen opened by btn_enroll, triggers a reload, so the enroll
        // label picks up the new status.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 31:
                    loadData();
                    break;
            }
        }
    }

    /**
     * Left empty so the base class's status bar setup does not run; StatusBarUtil in onCreate and
     * in the offset listener handles it instead.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * Last drawable ids set on the toolbar buttons, used to skip redundant setImageResource calls;
     * they start at 0, which is never a valid drawable id.
     */
    private int leftSrc;
    private int rightSrc;

    private void initAppbar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and negative as it scrolls up; e.g.
                // offset -150 with height 600 gives 0.25.
                fraction = (float) -verticalOffset / appBarLayout.getHeight();
                // A zero height with a zero offset gives 0/0 = NaN, which is skipped. A non-zero
                // offset over zero height gives infinity, which the clamp below turns into 1.
                if (!Float.isNaN(fraction)) {
                    if (fraction < 0) fraction = 0;
                    if (fraction > 1) fraction = 1;

                    // Repeated callbacks with the same ratio are dropped, so the status bar and
                    // title are restyled only when the ratio changes.
                    if (lastFraction != fraction) {
                        lastFraction = fraction;
                        // Passes 64 scaled by the ratio, cast to int: 0 when expanded, 32 at 0.5,
                        // 64 when collapsed.
                        StatusBarUtil.setTranslucentForImageView(ActDetailActivity.this, (int) (64f * fraction), toolbar);
                        toolbarTitle.setAlpha(fraction);
                        // Past halfway collapsed the sel_back/sel_more icons are used; at or below
                        // 0.5 the back_1/more icons are used. Each swap happens once per crossing.
                        if (fraction > 0.5f) {
                            if (leftSrc != R.drawable.sel_back) {
                                leftSrc = R.drawable.sel_back;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.sel_more) {
                                rightSrc = R.drawable.sel_more;
                                toolbarRightbtn.setImageResource(rightSrc);
                            }
                        } else {
                            if (leftSrc != R.drawable.back_1) {
                                leftSrc = R.drawable.back_1;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.more) {
                                rightSrc = R.drawable.more;
                                toolbarRightbtn.setImageResource(rightSrc);
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadData() {
        // The fetch is sent again on every call (onCreate and request 31 returning OK); each
        // response replaces detail through onLoadComplete.
        APIFactory.getApiInstance().getActDetail(AppHolder.getInstance().user.getUserId(), activityId)
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<NearbyAct>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(NearbyAct nearbyAct) {
                        onLoadComplete(nearbyAct);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering with mRxManage lets the base activity dispose this request.
                        mRxManage.add(d);
                    }

                });
    }

    /**
     * Single render path for a record. It is also rerun by onAddVoteEvent with the same detail
     * object after its vote flag changes.
     */
    private void onLoadComplete(NearbyAct nearbyAct) {
        detail = nearbyAct;
        // imgTop is null only after unbind, so responses that arrive after onDestroy change detail
        // but touch no views.
        if (imgTop != null) {
            String pic = nearbyAct.getImgPath();
            // Reloads the header only when the server's picture differs from the one shown. topPic
            // is then cleared, so any later call with a non-null path loads the image again.
            if (!TextUtils.equals(topPic, pic)) {
                Glide.with(this).load(pic).into(imgTop);
                topPic = null;
            }
            textTitle.setText(nearbyAct.getTitle());
            textDate.setText(nearbyAct.getStartTime() + "-" + nearbyAct.getEndTime());
            textAddress.setText(nearbyAct.getScenicName());
            textCity.setText(nearbyAct.getCity());
            textContent.setText(nearbyAct.getConent());
            btnEnroll.setText(nearbyAct.getStatus() == 0 ? "报名" : "已报名");
            textVote.setText(nearbyAct.getIsVote() == 0 ? "投票" : "已投票");

            ViewGroup.LayoutParams params = textContent.getLayoutParams();
            // More than 5 lines: show the overlay so it can be expanded, and clamp the text to
            // 120dp unless it is already expanded. The 120dp must match the collapsed height in
            // onCheckedChanged.
            if (textContent.getLineCount() > 5) {
                frameOverlay.setVisibility(View.VISIBLE);
                params.height = checkExpand.isChecked() ? ViewGroup.LayoutParams.WRAP_CONTENT : AndroidUtil.dp2px(this, 120);
            } else {
                frameOverlay.setVisibility(View.GONE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            textContent.requestLayout();

            // 15dp margin; vote events give the enroll button only a right margin so it sits
            // beside the vote text, other types centre it with margins on both sides.
            int margin = AndroidUtil.dp2px(this, 15);
            if (nearbyAct.getType() == 1) { //1为投票活动
                textVote.setVisibility(View.VISIBLE);

                ((ViewGroup.MarginLayoutParams) btnEnroll.getLayoutParams()).setMargins(0, 0, margin, 0);
            } else {
                textVote.setVisibility(View.GONE);

                ((ViewGroup.MarginLayoutParams) btnEnroll.getLayoutParams()).setMargins(margin, 0, margin, 0);
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "活动详情";
    }

    /**
     * Expanding removes the height limit and makes the overlay transparent. Collapsing sets the
     * 120dp limit and restores the white gradient over the cut-off text.
     */
    @OnCheckedChanged(R.id.check_expand)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_expand:
                ViewGroup.LayoutParams params = textContent.getLayoutParams();
                if (isChecked) {
                    checkExpand.setText("收起");
                    frameOverlay.setBackgroundColor(Color.TRANSPARENT);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    checkExpand.setText("展开");
                    frameOverlay.setBackgroundResource(R.drawable.shape_gradient_white);
                    params.height = AndroidUtil.dp2px(this, 120);
                }
                textContent.setLayoutParams(params);
                break;
        }
    }

    /**
     * Runs on the main thread because it re-renders views. It reacts only to events whose activity
     * id matches the loaded detail, and is ignored before the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVoteEvent(EventModel.AddVoteEvent event) {
        if (detail != null && TextUtils.equals(detail.getActivityId(), event.act.getActivityId())) {
            detail.setIsVote(event.act.getIsVote());
            // Only the vote flag is copied from the event; the rest of detail is rendered again as
            // it was.
            onLoadComplete(detail);
        }
    }

    @OnClick({R.id.text_vote, R.id.btn_enroll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_vote:
                if (detail != null) {
                    Intent intent = new Intent(this, ActVoteListActivity.class);
                    intent.putExtra("actDetail", detail);
                    // The header image is the shared element under the transition name "top_img";
                    // the vote list screen must give a view the same name for the animation to
                    // pair.
                    startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, imgTop, "top_img").toBundle());
                }
                break;
            case R.id.btn_enroll:
                if (detail != null) {
                    // Status 1 means already enrolled: only a dialog is shown. Any other status
                    // opens the join form.
                    if (detail.getStatus() == 1) {//已报名
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.alert_title)
                                .setMessage("您已参加此活动")
                                .setPositiveButton("确定", null)
                                .create()
                                .show();
                    } else {
                        //跳转到活动报名信息填写页
                        Intent intent = new Intent(this, JoinInActActivity.class);
                        intent.putExtra("actDetail", detail);
                        // Request code 31 is the one onActivityResult waits for to reload the
                        // detail.
                        startActivityForResult(intent, 31);
                    }
                }

                break;
        }
    }

}
