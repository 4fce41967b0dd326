/*
 * Runs the home tab: a banner that fades into a toolbar as the app bar collapses, a
 * pull-to-refresh list, and the location and scan callbacks. Pulling down calls the presenter's
 * loadHomeData. The presenter answers through the view methods: onLoadDataComplete rebuilds the
 * banner and the list, and the contentLoading callbacks end the refresh. The list always starts
 * with a Space row as tall as the banner, so its content begins below the banner. Bluetooth
 * scanning is controlled by the presenter's isScanning flag, which the lifecycle methods and the
 * scan callbacks read and clear.
 */
package com.norrolio.l4_bottom_tab.ui.module1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.HomeData;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentAction;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmpty;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmptyViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentError;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentErrorViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.index.IndexHeader;
import com.norrolio.l4_bottom_tab.multi_type.index.IndexHeaderViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.index.IndexScenicViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.HomeContract;
import com.norrolio.l4_bottom_tab.mvp.model.HomeModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.HomePresenterImpl;
import com.norrolio.l4_bottom_tab.support.GlideImageLoader;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.child.SearchActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Acts as the HomeContract view, and as the ContentAction target that the empty and error row
 * providers call back into.
 */
public class Fragment1 extends ToolBarFragment<HomePresenterImpl, HomeModelImpl> implements HomeContract.View, ContentAction {

    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;
    @BindView(R.id.toolbar_leftbtn)
    TextView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_bg)
    View toolbarBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Backs the adapter directly, so each change here must be followed by notifyDataSetChanged.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * A single header instance, reused across reloads; onLoadDataComplete reassigns its fields
     * instead of creating a new one.
     */
    private IndexHeader header = new IndexHeader();

    /**
     * The same list is handed to the banner and indexed by its click listener, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<Strategy> bannerItems = new ArrayList<>();

    /**
     * Stays null until onLocationComplete runs; setupToolBarLeftButton shows placeholder text
     * while it is null.
     */
    private BDLocation location;
    /**
     * Cached so that initList can replay the last data when the view is rebuilt on this same
     * fragment instance.
     */
    private HomeData homeData;

    /**
     * How far the app bar has collapsed, clamped to the range 0 to 1.
     */
    private float fraction;
    /**
     * Starts at -1, so the first clamped fraction always differs from it and triggers an update.
     */
    private float lastFraction = -1;

    /**
     * Holds the drawable id currently applied to each icon, so it is set only when it changes; 0
     * means none has been set yet.
     */
    private int leftSrc;
    private int rightSrc;

    /**
     * 200dp converted to pixels through the application context; it sizes the spacer rows and is
     * passed to the refresh animation.
     */
    private int bannerHeight = AndroidUtil.dp2px(Arad.app,200);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the toolbar look for the current fraction before any scroll event arrives; this
        // is 0 on first creation.
        onAppbarOnOffsetChanged();
        initAppbar();
        initBanner();
        initPtr();
        initList();

        // Refreshes on entry only when the presenter's isOk returns false; otherwise the list
        // shows the cached data.
        if (!mPresenter.isOk()) {
            refreshContent.autoRefresh();
        }

    }

    private void initAppbar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fraction is the offset divided by the distance the banner scrolls before meeting the
            // toolbar's bottom. For a 600px banner and a toolbar bottom of 150, an offset of -225
            // gives 225/450 = 0.5.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset     [-totalScrollRange,0]

                fraction = (float) (-verticalOffset) / (float) (banner.getHeight() - toolbar.getBottom());


                // A zero height difference with a zero offset gives 0/0, which is NaN and is
                // skipped. A nonzero offset over zero gives infinity, which is clamped to 1.
                if (!Float.isNaN(fraction)) {

                    if (fraction < 0) {
                        fraction = 0;
                    }
                    if (fraction > 1) {
                        fraction = 1;
                    }

                    // Skips repeated equal values, such as offsets past the end that all clamp to
                    // 1, so the status bar and icons are not reapplied.
                    if (lastFraction != fraction) {

                        lastFraction = fraction;

                        onAppbarOnOffsetChanged();
                    }
                }
            }
        });


    }


    private void onAppbarOnOffsetChanged() {


        // The status bar overlay alpha scales from 0 to 64 with the fraction; for example, 0.5
        // gives 32.
        StatusBarUtil.setTranslucentForImageView(getActivity(), (int) (64 * fraction), toolbar);

        if (toolbarBg.getAlpha() != fraction) {
            toolbarBg.setAlpha(fraction);
        }

        // Past the halfway point, the toolbar background is mostly opaque, so dark text and
        // selector icons are used. Below that, white text and plain icons stay readable over the
        // banner.
        if (fraction > 0.5f) {

            imgProgress.setEnabled(false);

            toolbarLeftbtn.setTextColor(getResources().getColor(R.color.text_black));

            // Compares against the cached id so the drawable is not reloaded on every update.
            if (leftSrc != R.drawable.sel_position_shouye) {
                leftSrc = R.drawable.sel_position_shouye;
                toolbarLeftbtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(leftSrc), null);
            }

            if (rightSrc != R.drawable.sel_shouye_seach) {

                rightSrc = R.drawable.sel_shouye_seach;
                imgSearch.setImageResource(rightSrc);
            }

        } else {
            imgProgress.setEnabled(true);

            toolbarLeftbtn.setTextColor(Color.WHITE);
            if (leftSrc != R.drawable.position_shouye_1) {
                leftSrc = R.drawable.position_shouye_1;
                toolbarLeftbtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(leftSrc), null);
            }

            if (rightSrc != R.drawable.shouye_seach) {

                rightSrc = R.drawable.shouye_seach;
                imgSearch.setImageResource(rightSrc);
            }
        }
    }

    private void initBanner() {

        // Titles are built in the same order as bannerItems, so a title's index matches its image.
        // The list is empty on a fresh fragment.
        List<String> titles = new ArrayList<>();
        for (Strategy item :
                bannerItems) {
            titles.add(item.getTitle());
        }
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerItems);
        banner.setBannerTitles(titles);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerItems, because that same list was given to setImages.
                Strategy item = bannerItems.get(position);

                Intent intent = new Intent(getContext(), StrategyDetailActivity.class);
                intent.putExtra("raidersId", item.getRaidersId());
                intent.putExtra("title", item.getTitle());

                // The detail URL always carries raidersId; the userId parameter is appended only
                // when the user id is non-empty.
                String url = Constants.RAIDERS_DETAIL_URL
                        + "?raidersId=" + item.getRaidersId();
                String userId = AppHolder.getInstance().user.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    url += "&userId=" + userId;
                }

                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

    }

    private void initPtr() {
        // The header serves both as the pull view and as a UI handler, so it follows the pull
        // state.
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getContext());

        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        refreshContent.addPtrUIHandler(new PtrAnimHelper(imgProgress, banner, bannerHeight, new View[]{imgSearch}));

        // Horizontal drags do not start a refresh, so swiping the banner is not mistaken for a
        // pull.
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Each of contentLoadingComplete, contentLoadingError and contentLoadingEmpty
                // calls refreshComplete to end this refresh.
                mPresenter.loadHomeData();

            }
        });

    }

    private void initList() {

        adapter = new MultiTypeAdapter(items);

        // Each row class is mapped to its provider. The header provider gets the presenter, and
        // the empty and error providers get this fragment for their click callbacks.
        adapter.register(Space.class, new SpaceViewProvider());
        adapter.register(IndexHeader.class, new IndexHeaderViewProvider(mPresenter, this));
        adapter.register(Scenic.class, new IndexScenicViewProvider());
        adapter.register(ContentEmpty.class, new ContentEmptyViewProvider(this));
        adapter.register(ContentError.class, new ContentErrorViewProvider(this));

        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        listContent.setAdapter(adapter);
        // Only Scenic rows react to taps. The cover image is shared with the detail screen under
        // the transition name top_img.
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                Object obj = items.get(position);
                if (obj instanceof Scenic) {
                    Scenic item = (Scenic) obj;
                    Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
                    intent.putExtra("scenicId", item.getScenicId());
                    intent.putExtra("picture", item.getPicture());
                    startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.img_cover), "top_img").toBundle());
                }
            }
        });

        // Runs after onLoadDataComplete below. When cached data has already filled items, the
        // check fails; otherwise a lone spacer is added so the empty list still clears the banner.
        appbar.post(new Runnable() {
            @Override
            public void run() {
                if (items.isEmpty()) {
                    items.add(Space.withHeight(bannerHeight));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Replays cached data onto the new views; on first creation homeData is null and nothing
        // happens.
        onLoadDataComplete(homeData);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Scanning is restarted only if it was in progress; onPause stops it on the same
        // condition.
        if(((HomePresenterImpl)mPresenter).isScanning){
            mPresenter.startScanBt();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(((HomePresenterImpl)mPresenter).isScanning){
            mPresenter.stopScanBt();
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
        // Resets the list to the spacer plus an error row; tapping that row reaches
        // onClickContentError.
        items.clear();
        items.add(Space.withHeight(bannerHeight));
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();

        // Only ends the refresh, leaving the current rows in place.
        refreshContent.refreshComplete();
    }

    @Override
    public String setupToolBarTitle() {
        return "";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {

        // The listener is set but does nothing on click.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Shows a placeholder until a location arrives. The cached drawable is reapplied here when
        // one has already been chosen.
        String city = location == null ? "定位中" : location.getCity();
        toolbarLeftbtn.setText(city);
        if (leftSrc != 0) {
            toolbarLeftbtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(leftSrc), null);
        }
        return true;
    }


    @OnClick({R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:

                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onLocationComplete(final BDLocation location) {
        // Stores the location and updates the label inside a posted runnable, so the view change
        // runs on the thread that owns the view.
        toolbarLeftbtn.post(new Runnable() {
            @Override
            public void run() {
                Fragment1.this.location = location;
                toolbarLeftbtn.setText(location.getCity());
            }
        });

        // Only when LoginUtil.ensureLogin returns true are the coordinates sent with the user id;
        // errors from that call are ignored.
        if (LoginUtil.ensureLogin(getContext(), false)) {

            APIFactory.getApiInstance().getJWD(AppHolder.getInstance().user.getUserId(), location.getLatitude(), location.getLongitude())
                    .subscribe(new SimpleObserver<JsonObject>() {

                @Override
                public void onError(Throwable e) {

                }
            });

        }

    }

    @Override
    public void onLoadDataComplete(HomeData homeData) {
        // Assigned before the null check, so a null argument clears the cache but leaves the
        // screen unchanged.
        this.homeData = homeData;
        if (homeData != null) {
            // Autoplay is stopped while the images and titles are swapped, then restarted with
            // start.
            banner.stopAutoPlay();
            bannerItems.clear();
            bannerItems.addAll(homeData.getImgList());

            List<String> titles = new ArrayList<>();
            for (Strategy item :
                    bannerItems) {
                titles.add(item.getTitle());
            }

            banner.setImages(bannerItems);
            banner.setBannerTitles(titles);
            banner.start();


            // The header gets the new raList and a reference to the shared items list.
            header.playingMethodItems = homeData.getRaList();
            header.items = items;

            // Rebuilds the list as spacer, header, then the scenic rows from getSeList.
            items.clear();
            items.add(Space.withHeight(bannerHeight));
            items.add(header);
            items.addAll(homeData.getSeList());
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onScanSuccess(String scenicId) {
        ((HomePresenterImpl)mPresenter).isScanning=false;
        mPresenter.stopScanBt();
        hideProgress();
        Intent intent = new Intent(getActivity(),ScenicDetailActivity.class);
        intent.putExtra("scenicId",scenicId);
        startActivity(intent);
    }

    @Override
    public void onScanFail(String msg) {
        ((HomePresenterImpl)mPresenter).isScanning=false;
        mPresenter.stopScanBt();
        hideProgress();
        MessageUtils.showShortToast(Arad.app,msg);
    }

    @Override
    public void onClickContentEmpty() {

        // Reruns the pull-to-refresh, which calls loadHomeData again.
        refreshContent.autoRefresh();

    }

    @Override
    public void onClickContentError() {
        // Retries loading the same way the empty-row tap does.
        refreshContent.autoRefresh();

    }

}
