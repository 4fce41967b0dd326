/*
 * Shows one toilet's details and its comments below an app bar that collapses as the list scrolls.
 * onCreate binds views, registers on the event bus and reads the toilet id. onPostCreate runs the
 * init steps and then starts a pull-to-refresh. That refresh fetches the detail for the header
 * views and asks the presenter for the first page of comments, whose callbacks rebuild the list
 * and end the refresh. Each app bar offset becomes a 0–1 shrinkRate that moves, scales and
 * recolours the title. The click actions do nothing until the detail has arrived.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmpty;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmptyViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentError;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentErrorViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.comment.ToiletCommentViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ToiletDetailHeader;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ToiletDetailHeaderViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletDetailContract;
import com.norrolio.l4_bottom_tab.mvp.model.ToiletDetailModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ToiletDetailPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.AddCommentActivity;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.ui.module2.CorrectToiletActivity;
import com.norrolio.l4_bottom_tab.ui.module2.ToiletSosActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.EvaluatorUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;
import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Filename: ToiletDetailActivity.java
 */
public class ToiletDetailActivity extends STBaseActivity<ToiletDetailPresenterImpl, ToiletDetailModelImpl> implements ToiletDetailContract.View {

    /**
     * Load parameters handed to the presenter: always toiletId, plus userId only when the current
     * user has a non-empty one.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    private LoadMoreMultiAdapter adapter;
    /**
     * Backing list for the adapter. It is rebuilt as a whole: a spacer, the header, then the
     * comments or ContentEmpty; on error, a spacer and ContentError.
     */
    private Items items = new Items();

    /**
     * Stays null until loadDetail succeeds; initDetail and every click case check for null before
     * using it.
     */
    private @Nullable
    Toilet detail;
    private String toiletId;
    /**
     * A single header item whose detail field is replaced in place, so the list row only needs
     * rebinding.
     */
    private ToiletDetailHeader header = new ToiletDetailHeader();

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;

    @BindView(R.id.img_top)
    ImageView imgTop;
    /**
     * Starts at -1, outside the clamped 0–1 range, so the first offset callback always applies the
     * styling.
     */
    private float lastFraction = -1;
    private int imgHeight = AndroidUtil.dp2px(Arad.app, 210);

    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    /**
     * Index 0 is x, 1 is y and 2 is scale in all three arrays; this one is passed to
     * EvaluatorUtil.evaluate with the start and end values.
     */
    private float[] titlePosReuseArr = new float[3];
    private float[] titleStartVal = new float[3];
    private float[] titleEndVal = new float[3];

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_wrapper)
    CollapsingToolbarLayout toolbarWrapper;
    /**
     * Measured in the posted runnable in initAppbar and 0 before that; it sizes the top spacer in
     * the list.
     */
    private int appBarHeight;
    /**
     * Left at 0 below KitKat, which widens the collapse range used for shrinkRate.
     */
    private int statusBarHeight = 0;
    /**
     * The back button drawable currently set, so setImageResource runs only when the choice
     * changes.
     */
    private int leftSrc;
    private ArgbEvaluator titleColorEval = new ArgbEvaluator();

    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.img_goto)
    ImageView imgGoto;
    @BindView(R.id.text_scale)
    TextView textScale;
    @BindView(R.id.text_disability)
    TextView textDisability;
    @BindView(R.id.img_status)
    ImageView imgStatus;

    /**
     * The title's collapsed Y position is the app bar height minus this 42dp.
     */
    final int transY = AndroidUtil.dp2px(Arad.app, 42);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_detail);
        ButterKnife.bind(this);
        disableSlideBack();
        // Needed for onAddEventCommentEvent to receive events; onDestroy unregisters.
        Arad.bus.register(this);

        toiletId = getIntent().getStringExtra("toiletId");
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // detail is still null here, so initDetail does nothing yet. initParams runs before
        // autoRefresh, so the presenter has its parameters when onRefreshBegin calls
        // loadDataFirst.
        initDetail();
        initExpectAnim();
        initAppbar();
        initList();
        initPtr();
        initParams();
        //请求数据
        refreshContent.autoRefresh();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reapplies the title, cover and status bar styling from the current shrinkRate without
        // waiting for a scroll.
        onAppbarOffsetChanged();
    }

    /**
     * Fetches the detail by toiletId. The progress indicator is hidden on both the success and the
     * error path, and it does not end the pull-to-refresh.
     */
    private void loadDetail() {
        showProgress();
        APIFactory.getApiInstance()
                .toiletInfoById(toiletId)
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<Toilet>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Toilet toilet) {
                        // The header item is the same object held in the list, so its row is
                        // rebound here to show the new detail.
                        hideProgress();
                        detail = toilet;
                        header.detail = detail;
                        // Returns -1 if the comment list has not been built yet; loadDataComplete
                        // later adds the same header, which by then carries the detail.
                        int headerPos = items.indexOf(header);
                        if (headerPos >= 0) {
                            adapter.notifyItemChanged(headerPos);
                        }
                        initDetail();
                        // Posts again to reread the title's left edge after the new name has been
                        // laid out; the top is captured only while it is still 0.
                        initExpectAnim();
                    }
                });
    }

    private void initDetail() {
        if (detail != null) {
            Glide.with(this)
                    .load(detail.getImage())
                    .into(imgTop);
            textTitle.setText(detail.getName());
            toolbarWrapper.setTitle(detail.getName());
            textAddress.setText("位置:" + detail.getAddress());

            // Status 0 picks the first drawable; any other value picks the second.
            imgStatus.setImageResource(detail.getStatus() == 0 ? R.drawable.zhengchang : R.drawable.weixiuzhong);
            textScale.setText(String.format(Locale.CHINA, "规模：%s人", detail.getPerson()));

            // A disabled value of 0 shows the "no service" drawable and text; any non-zero value
            // shows the other pair.
            if (detail.getDisabled() == 0) {
                textDisability.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.canji_wu), null, null, null);
                textDisability.setText("无残疾人服务");
            } else {
                textDisability.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.canji_you), null, null, null);
                textDisability.setText("有残疾人服务");
            }
        }
    }

    private void initParams() {
        //for loadmore
        params.put("toiletId", toiletId);
        // userId is sent only when it is non-empty.
        String userId = AppHolder.getInstance().user.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        mPresenter.initLoadDataParams(params);
    }

    private void initList() {
        // The adapter gets the presenter and maps each item class to the provider that draws its
        // row.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(ToiletDetailHeader.class, new ToiletDetailHeaderViewProvider());
        adapter.register(ToiletComment.class, new ToiletCommentViewProvider(toiletId));
        adapter.register(Space.class, new SpaceViewProvider());

        adapter.register(ContentEmpty.class, new ContentEmptyViewProvider(null));
        adapter.register(ContentError.class, new ContentErrorViewProvider(null));
        adapter.applyGlobalMultiTypePool();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
    }

    private void initAppbar() {
        // The status bar height is read only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        }
        //getRealHeight should post()
        appbar.post(new Runnable() {
            @Override
            public void run() {
                appBarHeight = appbar.getHeight();
                appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The scrolled distance divided by the collapsible range (app bar minus
                        // toolbar minus status bar). Example: 600 − 168 − 72 = 360, so an offset
                        // of -180 gives 0.5. With a zero range, an offset of 0 gives NaN, which is
                        // skipped, and a negative offset gives infinity, which is clamped to 1.
                        shrinkRate = -verticalOffset / (float) (appBarHeight - toolbar.getHeight() - statusBarHeight);
                        if (!Float.isNaN(shrinkRate)) {
                            if (shrinkRate < 0)
                                shrinkRate = 0.0f;
                            if (shrinkRate > 1)
                                shrinkRate = 1.0f;

                            // Skips repeated callbacks with an unchanged fraction.
                            if (lastFraction != shrinkRate) {
                                lastFraction = shrinkRate;
                                onAppbarOffsetChanged();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 0 when fully expanded and 1 when fully collapsed; both the offset listener and onPostResume
     * use it.
     */
    private float shrinkRate;

    private void onAppbarOffsetChanged() {
        // Horizontally centres the title at full collapse. The start values come from
        // initExpectAnim, and the end scale is 0.9.
        titleEndVal[0] = (Arad.app.deviceInfo.getScreenWidth() - textTitle.getWidth()) / 2.0f;
        titleEndVal[1] = appbar.getHeight() - transY;
        float[] titleVal = EvaluatorUtil.evaluate(shrinkRate, titleStartVal, titleEndVal, titlePosReuseArr);
        textTitle.setX(titleVal[0]);
        textTitle.setY(titleVal[1]);
        textTitle.setScaleX(titleVal[2]);
        textTitle.setScaleY(titleVal[2]);
        // Blends from white to black; at 0.5 it is a mid grey.
        textTitle.setTextColor((int) titleColorEval.evaluate(shrinkRate, Color.WHITE, Color.BLACK));

        viewCover.setAlpha(shrinkRate);
        // The status bar value grows linearly; at shrinkRate 0.5 it is 32.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64 * shrinkRate), toolbar);

        // Past halfway collapsed, imgProgress is disabled and the back button switches drawable;
        // below that, both revert.
        if (shrinkRate > 0.5f) {
            imgProgress.setEnabled(false);
            if (leftSrc != R.drawable.sel_back) {
                leftSrc = R.drawable.sel_back;
                toolbarLeftbtn.setImageResource(leftSrc);
            }
        } else {
            imgProgress.setEnabled(true);
            if (leftSrc != R.drawable.back_1) {
                leftSrc = R.drawable.back_1;
                toolbarLeftbtn.setImageResource(leftSrc);
            }
        }

        // The clamp lets shrinkRate reach exactly 1.0, so the shadow shows only at full collapse.
        if (shrinkRate == 1.0f) {
            if (viewShadow.getVisibility() != View.VISIBLE)
                viewShadow.setVisibility(View.VISIBLE);
        } else {
            if (viewShadow.getVisibility() != View.INVISIBLE)
                viewShadow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * PtrAnimHelper gets the progress image, the top image and its height. The refresh indicator
     * stops in the contentLoading callbacks, not in loadDetail.
     */
    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        refreshContent.addPtrUIHandler(new PtrAnimHelper(imgProgress, imgTop, imgHeight));
        refreshContent.disableWhenHorizontalMove(true);

        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //头部
                loadDetail();
                //评论列表
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initExpectAnim() {
        //延时获得的值不准确，需要post一下；
        textTitle.post(new Runnable() {
            @Override
            public void run() {
                titleStartVal[0] = textTitle.getLeft();
                if (titleStartVal[1] == 0.0f) {
                    titleStartVal[1] = textTitle.getTop();
                }
            }
        });

        // The title scales from 1.0 expanded to 0.9 collapsed, so it is 0.95 at shrinkRate 0.5.
        titleStartVal[2] = 1.0f;
        titleEndVal[2] = 0.9f;
    }

    @BindView(R.id.frame_help)
    FrameLayout frameHelp;
    @BindView(R.id.frame_comment)
    FrameLayout frameComment;

    /**
     * Every case is a no-op while detail is null. frame_correct sends the intent's toiletId; the
     * other cases read from detail.
     */
    @OnClick({R.id.frame_help, R.id.frame_comment, R.id.frame_correct, R.id.img_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_help: {
                if (detail != null) {
                    Intent intent = new Intent(this, ToiletSosActivity.class);
                    intent.putExtra("name", detail.getName());
                    intent.putExtra("id", detail.getToiletId());
                    intent.putExtra("tel", detail.getMobile());
                    intent.putExtra("startTime", detail.getStarttime());
                    intent.putExtra("endTime", detail.getEndtime());
                    startActivity(intent);
                }
            }
            break;
            case R.id.frame_comment: {
                if (detail != null) {
                    Intent intent = new Intent(this, AddCommentActivity.class);
                    intent.putExtra("id", detail.getToiletId());
                    // Type 1 is the same value onAddEventCommentEvent checks to decide whether to
                    // refresh.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
            break;
            case R.id.frame_correct: {
                if (detail != null) {
                    Intent intent = new Intent(this, CorrectToiletActivity.class);
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                }
            }
            break;
            case R.id.img_goto: {
                if (detail != null) {
                    // getMapx is sent as destLat and getMapy as destLng.
                    Intent intent = new Intent(this, NavigationActivity.class)
                            .putExtra("destLat", detail.getMapx())
                            .putExtra("destLng", detail.getMapy())
                            .putExtra("destIcon", R.drawable.jingqu_cesuo)
                            .putExtra("address", detail.getAddress());
                    startActivity(intent);
                }
            }
            break;
        }
    }

    @Override
    public void loadDataComplete(List<ToiletComment> beans) {
        // Net effect: every comment gets isLastOne false except the final one, which ends up true
        // whether or not more pages remain.
        boolean hasNoMore = false;
        if (!mPresenter.hasMoreResults()) {
            hasNoMore = true;
        }
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).isLastOne = (i == beans.size() - 1) && hasNoMore;
        }
        if (mPresenter.hasMoreResults()) {
            if (!beans.isEmpty())
                beans.get(beans.size() - 1).isLastOne = true;
        }

        // The spacer uses appBarHeight, which is 0 if this runs before the app bar is measured.
        items.clear();
        items.add(Space.withHeight(appBarHeight));
        items.add(header);
        items.addAll(beans);
        if (beans.isEmpty())
            items.add(new ContentEmpty());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setStatusBar() {
        //do nothing
    }

    @Override
    public void contentLoadingComplete() {
        // Each of the three loading callbacks ends the pull-to-refresh animation.
        super.contentLoadingComplete();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
        // An error drops the header as well, leaving only the spacer and the error row.
        items.clear();
        items.add(Space.withHeight(appBarHeight));
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
    }

    /**
     * Runs on the main thread. A matching event refreshes both the detail and the comments. While
     * detail is null, only an event with a null id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEventCommentEvent(EventModel.AddCommentEvent event) {
        if (event.type == 1
                && TextUtils.equals(event.id, detail == null ? null : detail.getToiletId())) {
            refreshContent.autoRefresh();
        }
    }
}
