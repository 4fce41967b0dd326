/*
 * Shows nearby activities in a pull-to-refresh list, with a Shake row at the top. When the view is
 * created it sets up the list and the refresh layout. If there is no data yet, it starts a
 * refresh, and the refresh listener then fetches from the API. A non-empty result replaces the
 * rows with a Shake row followed by the activities. An error or empty result shows the matching
 * state instead, and each outcome ends the refresh animation. Tapping the error or empty
 * placeholder starts a new refresh.
 */
package com.norrolio.l4_bottom_tab.ui.module4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.multi_type.nearby_activities.NearbyActivityViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.nearby_activities.Shake;
import com.norrolio.l4_bottom_tab.multi_type.nearby_activities.ShakeViewProvider;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module4.act.ActDetailActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Fragment4 extends ToolBarFragment {

    @BindView(R.id.refresh_content)
    TwinklingRefreshLayout refreshContent;
    @BindView(R.id.arad_content)
    RecyclerView listContent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MultiTypeAdapter adapter;
    /**
     * Items is a field of the fragment, so it outlives view recreation; the new adapter wraps the
     * old list and the automatic refresh is skipped when it is non-empty.
     */
    private Items items = new Items();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_4, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 64, toolbar);

        initList();
        initPtr();

        if (items.isEmpty()) {
            // Posting waits until the layout is attached before startRefresh runs; startRefresh
            // triggers onRefresh, which performs the first load.
            refreshContent.post(new Runnable() {
                @Override
                public void run() {
                    refreshContent.startRefresh();
                }
            });
        }
    }

    private void initPtr() {
        refreshContent.setEnableRefresh(true);
        // Load-more is off, so the list is only ever replaced by a full refresh.
        refreshContent.setEnableLoadmore(false);
        refreshContent.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                loadNearbyActivity();
            }
        });
    }

    /**
     * 加载附近的活动
     */
    private void loadNearbyActivity() {
        // The response passes through RxHelper.handleResult before reaching the observer, and
        // every outcome goes to one of the loading callbacks.
        APIFactory.getApiInstance()
                .getNearbyActivities()
                .compose(RxHelper.<List<NearbyAct>>handleResult())
                .subscribe(new SimpleObserver<List<NearbyAct>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The error state also ends the refresh through contentLoadingError.
                        contentLoadingError();
                    }

                    @Override
                    public void onNext(List<NearbyAct> nearbyActivities) {

                        contentLoadingComplete();

                        // An empty result shows the empty state without changing items.
                        if (nearbyActivities.isEmpty()) {
                            contentLoadingEmpty();
                        } else {
                            contentLoadingComplete();
                            onLoadComplete(nearbyActivities);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Calls the superclass first, then hands the disposable to mRxManage.
                        mRxManage.add(disposable);
                    }
                });
    }

    private void onLoadComplete(List<NearbyAct> nearbyActivities) {
        // The Shake row is always at position 0, so three activities produce four rows.
        items.clear();
        items.add(new Shake());
        items.addAll(nearbyActivities);
        adapter.notifyDataSetChanged();

        refreshContent.finishRefreshing();

    }

    @Override
    public String setupToolBarTitle() {
        return "活动";
    }

    @Override
    public boolean setupToolBarLeftButton(View button) {
        return false;
    }

    @Override
    public boolean setupToolBarRightButton(View button) {
        return false;
    }

    private void initList() {

        adapter = new MultiTypeAdapter(items);

        // Both row types are registered here, before any data arrives.
        adapter.register(Shake.class, new ShakeViewProvider());
        adapter.register(NearbyAct.class, new NearbyActivityViewProvider());

        //2.绑定布局(可以是GridLayoutManager等)
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);


        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView vh, View view, int position) {
                // Position 0 is the Shake row, which the instanceof check skips.
                Object obj = items.get(position);
                if (obj instanceof NearbyAct) {
                    NearbyAct act = (NearbyAct) obj;

                    Intent intent = new Intent(getContext(), ActDetailActivity.class);
                    intent.putExtra("activityId", act.getActivityId());
                    intent.putExtra("picture", act.getImg());

                    // The row's img_cover view becomes a shared element named "top_img" for the
                    // transition into ActDetailActivity.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.img_cover), "top_img");
                    startActivity(intent, options.toBundle());
                }
            }
        });
    }

    @Override
    public void contentLoadingComplete() {
        // All three loading outcomes hide the progress and stop the refresh spinner.
        super.contentLoadingComplete();
        hideProgress();
        refreshContent.finishRefreshing();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        hideProgress();
        refreshContent.finishRefreshing();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        hideProgress();
        refreshContent.finishRefreshing();
    }

    /**
     * Both placeholder views restart the refresh, which reloads through onRefresh.
     */
    @OnClick({R.id.arad_loading_empty, R.id.arad_loading_error})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.arad_loading_error:
            case R.id.arad_loading_empty:
                refreshContent.startRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
