/*
 * Shows the user's trips in a paged pull-to-refresh list under a collapsing image header whose
 * toolbar fades in as the list scrolls. onCreate binds views, then sets up the refresh header, the
 * list with paging, the userId parameter and the app bar listener, starts a refresh and registers
 * on the event bus; onDestroy unregisters. A pull loads the first page and an endless scroll loads
 * the next one, both through the presenter. Results arrive in loadDataComplete, and the
 * contentLoading callbacks end the refresh. A delete-sign event removes the matching trip row in
 * place.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.trip;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.trip.TripViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.MyTripContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyTripModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyTripPresentImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.EvaluatorUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTripActivity extends STBaseActivity<MyTripPresentImpl, MyTripModelImpl> implements MyTripContract.View {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.app_bar_image)
    ImageView appBarImage;
    @BindView(R.id.toolbar_bg)
    View toolbarBg;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip);
        ButterKnife.bind(this);

        // fraction still holds its default 0 here, so the status bar starts with the same value
        // the offset listener gives it at fraction 0.
        StatusBarUtil.setTranslucentForImageView(this, EvaluatorUtil.evaluate(fraction, 32, 64), toolbar);

        initPtr();
        initList();
        initParams();
        initAppbar();

        // initParams has already run, so the first load carries userId.
        refreshContent.autoRefresh();

        Arad.bus.register(this);
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    private void initList() {
        // The adapter holds MyTrip rows plus one Space spacer, each drawn by its registered
        // provider. The scroll listener's onLoadMore asks the presenter for the next page; first
        // pages come only from the refresh handler.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(MyTrip.class, new TripViewProvider());
        adapter.register(Space.class, new SpaceViewProvider());
        adapter.applyGlobalMultiTypePool();
        listContent.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        // PtrAnimHelper receives imgProgress, the header image, the message icon and a 210dp
        // height, the same height as the spacer row added in loadDataComplete.
        refreshContent.addPtrUIHandler(new PtrAnimHelper(imgProgress, appBarImage, AndroidUtil.dp2px(this, 210), new View[]{imgMsg}));
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        params.put("userId", AppHolder.getInstance().user.getUserId());
        ((MyTripPresentImpl) mPresenter).initLoadDataParams(params);
    }

    /**
     * App bar scroll progress, clamped to 0..1. It is also read by onCreate's first status-bar
     * call, while it is still 0.
     */
    private float fraction;
    /**
     * Starts at -1, outside the clamped range, so the first offset callback always applies its
     * updates.
     */
    private float lastFraction = -1;
    /**
     * Resource ids currently shown on the back and message icons. They start at 0, so the first
     * update sets both icons; after that an icon is set only when the 0.5 threshold is crossed.
     */
    private int leftSrc;
    private int rightSrc;

    private void initAppbar() {
        imgProgress.setEnabled(false);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the header is expanded and negative when scrolled. For
                // example, a height of 600, a toolbar bottom of 150 and an offset of -225 give
                // 225/450 = 0.5.
                fraction = (float) -verticalOffset / (appBarLayout.getHeight() - toolbar.getBottom());

                // An offset and a range that are both 0 give 0/0 = NaN, which is skipped. A
                // non-zero offset over a zero range gives infinity, which the clamp turns into 1.
                if (!Float.isNaN(fraction)) {
                    if (fraction < 0) fraction = 0f;
                    if (fraction > 1) fraction = 1f;

                    if (lastFraction != fraction) {
                        lastFraction = fraction;

                        StatusBarUtil.setTranslucentForImageView(MyTripActivity.this, EvaluatorUtil.evaluate(fraction, 32, 64), toolbar);
                        toolbarBg.setAlpha(fraction);

                        // Strictly above 0.5 the icons use sel_back and sel_message; at exactly
                        // 0.5 and below they use back_1 and newmessage.
                        if (fraction > 0.5f) {
                            if (leftSrc != R.drawable.sel_back) {
                                leftSrc = R.drawable.sel_back;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.sel_message) {
                                rightSrc = R.drawable.sel_message;
                                imgMsg.setImageResource(rightSrc);
                            }
                        } else {
                            if (leftSrc != R.drawable.back_1) {
                                leftSrc = R.drawable.back_1;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.newmessage) {
                                rightSrc = R.drawable.newmessage;
                                imgMsg.setImageResource(rightSrc);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadDataComplete(List<MyTrip> beans) {
        // Rebuilds the whole list on each first-page result: a 210dp Space row first, then the
        // trips.
        items.clear();
        items.add(Space.withHeight(AndroidUtil.dp2px(this, 210)));
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String setupToolBarTitle() {
        return "我的旅途";
    }

    @OnClick({R.id.img_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_msg:
                // The message screen opens only when ensureLogin returns true.
                if (LoginUtil.ensureLogin(this, true)) {
                    startActivity(TripMessageActivity.class);
                }

                break;
        }
    }


    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSignEvent(EventModel.DelSignEvent event) {
        // Finds the first MyTrip whose signId matches; TextUtils.equals also treats two nulls as
        // equal. The type check skips the Space row, and breaking right after the removal keeps
        // the shifted indexes from being visited.
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof MyTrip) {
                if (TextUtils.equals(((MyTrip) obj).getSignId(), event.signId)) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }
}
