/*
 * Lists toilets near the device so the user can pick one, beneath a status header row. onCreate
 * builds the list and the pull-to-refresh header, seeds the query parameters from the last known
 * location, starts a location request and triggers autoRefresh. Each refresh updates the header
 * and requests a new fix. A fix writes its coordinates into params and reloads through the
 * presenter; a location error still reloads. Results replace everything below the header, whose
 * text reports how many were found.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ChooseToiletHeader;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ChooseToiletHeaderViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ToiletItemViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletListContract;
import com.norrolio.l4_bottom_tab.mvp.model.ToiletListModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ToiletListPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.LocationManager;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseToiletActivity extends STBaseActivity<ToiletListPresenterImpl, ToiletListModelImpl> implements ToiletListContract.View {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;

    /**
     * This map is handed to the presenter in initParams and later updated in place by startLoc.
     * mapx and mapy hold the search point; myMapx and myMapy hold the last known position set at
     * start.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * The header must stay at index 0, because onRefreshBegin notifies position 0 and
     * loadDataComplete keeps only index 0.
     */
    private ChooseToiletHeader searchStatus = new ChooseToiletHeader();

    private MultiTypeAdapter adapter;
    private Items items = new Items();

    /**
     * Holds the current location subscription so stopLoc can cancel it.
     */
    private Disposable locDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_toilet);
        ButterKnife.bind(this);

        initList();
        initPtr();
        initParams();
        startLoc();

        refreshContent.autoRefresh();
    }

    @Override
    public String setupToolBarTitle() {
        return "选择厕所";
    }

    private void initList() {
        // Added before the adapter is built, so the header occupies position 0.
        items.add(searchStatus);

        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(Toilet.class, new ToiletItemViewProvider(true));
        adapter.register(ChooseToiletHeader.class, new ChooseToiletHeaderViewProvider());
        adapter.applyGlobalMultiTypePool();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(AndroidUtil.dp2px(this, 10))
                .showLastDivider()
                .build());
        // Scrolling near the end of the list requests the next page through loadDataNext.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter){
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initPtr() {
        final PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(ChooseToiletActivity.this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);

        // Horizontal drags do not start a pull.
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Updates the header text and notifies only position 0. The reload itself happens
                // in startLoc's callbacks, not here.
                searchStatus.status = "正在搜索周边厕所";
                adapter.notifyItemChanged(0);

                startLoc();
            }
        });
    }

    private void initParams() {
        BDLocation bdLocation = LocationManager.getInstance().getLastValidLocation();
        // Without a saved location no coordinates are set, and the map stays empty until a fix
        // arrives.
        if (bdLocation != null) {
            params.put("mapx", bdLocation.getLatitude());
            params.put("mapy", bdLocation.getLongitude());

            params.put("myMapx", bdLocation.getLatitude());
            params.put("myMapy", bdLocation.getLongitude());
        }
        mPresenter.initLoadDataParams(params);
    }

    @Override
    protected void onDestroy() {
        // The location request is cancelled before destruction, so its callbacks cannot reload
        // through the presenter afterwards.
        stopLoc();
        super.onDestroy();
    }

    @Override
    public void loadDataComplete(List<Toilet> beans) {
        // Clears every row after index 0, so only the header survives. For example, a header plus
        // 20 toilets becomes just the header before the new beans are appended.
        items.subList(1, items.size()).clear();
        items.addAll(beans);

        // The header reports the count; for example, 5 beans give a status naming 5 toilets.
        if (beans.isEmpty()) {
            searchStatus.status = "检测到您附近有0个厕所, 请刷新后再试";
        } else {
            searchStatus.status = "检测到您附近有" + beans.size() + "个厕所, 请选择您所在的厕所";
        }

        adapter.notifyDataSetChanged();
    }

    private void startLoc() {
        // Any pending request is cancelled first, so only one location subscription is live at a
        // time.
        stopLoc();
        LocationManager.getInstance().getLocation(1).subscribe(new SimpleObserver<BDLocation>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                locDisposable = d;
            }

            @Override
            public void onNext(BDLocation bdLocation) {

                // Only the search point is overwritten; myMapx and myMapy keep the initial
                // position. Note that mapx takes the latitude and mapy the longitude.
                params.put("mapx", bdLocation.getLatitude());
                params.put("mapy", bdLocation.getLongitude());
                mPresenter.loadDataFirst();
            }

            @Override
            public void onError(Throwable e) {
                // A failed fix still reloads, using whatever coordinates params already holds.
                super.onError(e);
                mPresenter.loadDataFirst();
            }
        });
    }

    private void stopLoc() {
        if (locDisposable != null && !locDisposable.isDisposed()) {
            locDisposable.dispose();
        }
    }

    /**
     * Every end state hides the progress indicator and closes the pull header, so loading cannot
     * leave a spinner running.
     */
    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        hideProgress();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        hideProgress();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        hideProgress();
        refreshContent.refreshComplete();
    }
}
