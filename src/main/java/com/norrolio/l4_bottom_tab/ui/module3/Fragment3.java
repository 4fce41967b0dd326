/*
 * Shows a pull-to-refresh list made of one header row, built from the response's image and service
 * lists, followed by one row per news item, all loaded through the presenter. onViewCreated binds
 * the views, sets up the adapter and the refresh layout, then requests the list. The same request
 * is sent on pull-to-refresh and on a tap on the loading-error view. The presenter answers through
 * onLoadServiceListComplete, which rebuilds the shared items list, and through the three
 * contentLoading callbacks, each of which ends the refresh animation.
 */
package com.norrolio.l4_bottom_tab.ui.module3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norrolio.l4_bottom_tab.model.bean.NewsDetail;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.multi_type.convenience.ConvenienceHeader;
import com.norrolio.l4_bottom_tab.multi_type.convenience.ConvenienceHeaderViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.convenience.NewsViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ConvenienceContract;
import com.norrolio.l4_bottom_tab.mvp.model.ConvenienceModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ConveniencePresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.ui.module3.news.NewsDetailActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * mPresenter, used throughout, is not declared here and comes from the ToolBarFragment superclass,
 * typed by the presenter and model parameters given to it.
 */
public class Fragment3 extends ToolBarFragment<ConveniencePresenterImpl, ConvenienceModelImpl> implements ConvenienceContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.arad_content)
    PtrFrameLayout aradContent;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initList, so any change to it must be
     * followed by a notify call before the RecyclerView shows it.
     */
    private Items items = new Items();

    public Fragment3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_3, container, false);
        // Fields must be bound here, before onViewCreated, because initList and initPtr
        // dereference them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 64, toolbar);

        initList();
        initPtr();

        // The first load is requested only after initList, since onLoadServiceListComplete calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        mPresenter.loadServiceList();
    }

    @Override
    public String setupToolBarTitle() {
        // The returned string is handed to the base class as the toolbar title.
        return "便民";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        return false;
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        return false;
    }

    private void initList() {

        // Every class placed in items needs a registered provider, here the header class and
        // NewsDetail, the only two types onLoadServiceListComplete adds.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ConvenienceHeader.class, new ConvenienceHeaderViewProvider());
        adapter.register(NewsDetail.class, new NewsViewProvider());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The position indexes items directly, so the header sits at 0 and news starts at
                // 1; for example, a tap at position 0 gets the ConvenienceHeader and fails the
                // instanceof test, so nothing opens.
                Object o = items.get(position);
                if (o instanceof NewsDetail){
                    NewsDetail newsDetail = (NewsDetail) o;
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    // The tapped NewsDetail object travels to the detail screen under the "data"
                    // key, which the receiving side must read with the same key.
                    intent.putExtra("data", newsDetail);
                    startActivity(intent);
                }

            }
        });

    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getContext());
        aradContent.setHeaderView(refreshHeader);
        aradContent.addPtrUIHandler(refreshHeader);

        // Horizontal drags inside the layout are not taken as a pull, so sideways gestures in the
        // list do not start a refresh.
        aradContent.disableWhenHorizontalMove(true);
        aradContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the whole list through the same presenter call as the first load;
                // no page or offset is kept.
                mPresenter.loadServiceList();
            }
        });
    }

    @Override
    public void onLoadServiceListComplete(ServiceResponse response) {

        // The list is cleared and rebuilt on each response, so the header is always at index 0;
        // for example, a response with three news items yields four rows.
        items.clear();
        items.add(new ConvenienceHeader(response.getImgList(), response.getServiceList()));
        items.addAll(response.getNewsList());

        adapter.notifyDataSetChanged();

    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        // refreshComplete is called on success, error and empty results alike, so the pull header
        // never stays stuck in its refreshing state whatever the outcome.
        aradContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        aradContent.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        aradContent.refreshComplete();
    }

    /**
     * Tapping the loading-error view retries the load; the switch handles only that one ID.
     */
    @OnClick(R.id.arad_loading_error)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.arad_loading_error:
                mPresenter.loadServiceList();
                break;
            default:
                break;
        }
    }

}
