/*
 * Shows nearby users in a list with pull-to-refresh and load-more on scroll, loaded through the
 * presenter. Request params (userId when set, position when known) are stored in one map and given
 * to the presenter. Each refresh asks the location manager for a fix, rebuilds the params when it
 * arrives and asks for the first page; reaching the list end asks for the next page. Results
 * replace the items list, and each loading callback ends the refresh and hides the progress
 * indicator.
 */
package com.norrolio.l4_bottom_tab.ui.module3.nearby_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.multi_type.comment.NearbyUserViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.mvp.contract.NearbyUserListContract;
import com.norrolio.l4_bottom_tab.mvp.model.NearbyUserListModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.NearbyUserListPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LocationManager;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;

public class NearbyUserListFragment extends ToolBarFragment<NearbyUserListPresenterImpl, NearbyUserListModelImpl> implements NearbyUserListContract.View {
    /**
     * Fragment param
     */
    private static final String ARG_TYPE = "type";

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MINE_FOLLOW = 1;

    /**
     * Stays TYPE_NORMAL when the fragment is built without arguments; newInstance sets it through
     * the "type" argument.
     */
    private int displayType = TYPE_NORMAL;

    Unbinder unbinder;
    private LoadMoreMultiAdapter adapter;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;

    private Items items = new Items();

    /**
     * One map instance is kept and passed to the presenter again after each change; put overwrites
     * existing keys and no key is ever removed here.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * Boxed Double lets null mean that no position is known yet, which initParams checks before
     * adding coordinates.
     */
    private Double lat;
    private Double lng;

    public NearbyUserListFragment() {
        // Required empty public constructor
    }

    public static NearbyUserListFragment newInstance(int type) {
        NearbyUserListFragment fragment = new NearbyUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nearby_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            displayType = bundle.getInt(ARG_TYPE);
            // The model gets the display type before any load is started below.
            mModel.setType(displayType);
        }

        initPtr();
        initList();

        // The last stored fix is used so that the first request can carry a position before any
        // new fix arrives.
        BDLocation bdLocation = LocationManager.getInstance().getLastValidLocation();
        if (bdLocation != null) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
        }

        initParams();

        showProgress();
        // autoRefresh runs the same onRefreshBegin path as a manual pull, so the first load also
        // asks for a fresh location; the progress shown just before is hidden by any of the three
        // contentLoading callbacks.
        refreshContent.autoRefresh();
    }

    private void initList() {

        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(NearbyUser.class, new NearbyUserViewProvider());

        adapter.applyGlobalMultiTypePool();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list asks the presenter for the next page.
                mPresenter.loadDataNext();
            }
        });
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).colorResId(R.color.line_color).build());
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getContext());
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);

        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The fix arrives asynchronously and the first page is requested right after, so
                // that request uses the params as last set unless the observable emits during
                // subscribe.
                getLocation();

                mPresenter.loadDataFirst();
            }
        });
    }


    private void initParams() {
        if (!TextUtils.isEmpty(AppHolder.getInstance().user.getUserId())) {
            params.put("userId", AppHolder.getInstance().user.getUserId());
        }
        if (lat != null && lng != null) {
            // Latitude goes under "mapx" and longitude under "mapy"; for example, a fix at 30.5,
            // 114.3 sets mapx to 30.5 and mapy to 114.3.
            params.put("mapx", lat);
            params.put("mapy", lng);
        }
        mPresenter.initLoadDataParams(params);
    }

    private void getLocation() {
        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        lat = bdLocation.getLatitude();
                        lng = bdLocation.getLongitude();
                        initParams();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to the base class's mRxManage so it is tracked
                        // along with the fragment's other subscriptions.
                        mRxManage.add(d);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadDataComplete(List<NearbyUser> beans) {
        // The list is replaced, not appended to, so for load-more to grow the list, beans must
        // hold every page loaded so far.
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        refreshContent.refreshComplete();
        hideProgress();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
        hideProgress();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
        hideProgress();
    }

}
