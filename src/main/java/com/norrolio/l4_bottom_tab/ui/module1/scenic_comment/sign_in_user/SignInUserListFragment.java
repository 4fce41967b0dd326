/*
 * Shows a pull-to-refresh list of NearbyUser rows for one scenic spot, whose id comes from the
 * fragment arguments. onViewCreated sets up the refresh header, the list with its paging scroll
 * listener, the location lookup and the request parameters, then posts an automatic refresh. A
 * pull asks the presenter for the first page, and scrolling to the end asks for the next page. The
 * presenter answers through loadDataComplete and the contentLoading callbacks, each of which ends
 * the refresh animation. The params map is handed to the presenter again whenever a new location
 * fix arrives.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.sign_in_user;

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
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.multi_type.comment.NearbyUserViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.mvp.contract.SignInUserListContract;
import com.norrolio.l4_bottom_tab.mvp.model.SignInUserListModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SignInUserListPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LocationManager;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import me.drakeet.multitype.Items;

public class SignInUserListFragment extends ToolBarFragment<SignInUserListPresenterImpl,SignInUserListModelImpl>
        implements SignInUserListContract.View{

    /**
     * 景区id
     */
    public static final String ARG_SCENIC_ID = "scenicId";

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;

    Unbinder unbinder;
    /**
     * Backing list shared with the adapter; loadDataComplete replaces its whole contents and then
     * notifies the adapter.
     */
    private Items items = new Items();
    private LoadMoreMultiAdapter adapter;
    /**
     * Request parameters for the presenter. ArrayMap.put overwrites existing keys, so repeated
     * initParams calls update scenicId, userId and the coordinates instead of adding duplicates.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Boxed so that null can mean no fix is known yet; initParams adds coordinates only when both
     * lat and lng are non-null.
     */
    private Double lat;
    private Double lng;

    private String scenicId;

    /**
     * Stores the scenic id in the arguments Bundle, which Android restores when it recreates the
     * fragment; onCreate reads it back from there.
     */
    public static SignInUserListFragment newInstance(String scenicId) {
        Bundle args = new Bundle();

        args.putString(ARG_SCENIC_ID, scenicId);
        SignInUserListFragment fragment = new SignInUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scenicId = getArguments().getString(ARG_SCENIC_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_list, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initGps runs before initParams so a cached last fix is already in lat and lng for the
        // first request. The auto refresh is posted to the view's queue so it starts after the
        // current layout pass.
        initPtr();
        initList();
        initGps();
        initParams();
        refreshContent.post(new Runnable() {
            @Override
            public void run() {
                refreshContent.autoRefresh();
            }
        });
    }

    private void initList() {
        // Only NearbyUser is registered with a view provider, so items must hold only that type.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(NearbyUser.class, new NearbyUserViewProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // When the scroll listener reaches the end it requests the next page; the first page comes
        // only from the pull handler.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });

        // The divider is 1dp, converted to pixels for the current screen density.
        listContent.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext())
                .size(AndroidUtil.dp2px(getContext(), 1))
                .color(getResources().getColor(R.color.line_color))
                .build());
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getContext());
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);  // 下拉刷新的头部视图
        refreshContent.disableWhenHorizontalMove(true); // 解决横向滑动时误判为下拉刷新
        // A pull only starts a first-page load. The header keeps spinning until one of the three
        // contentLoading callbacks calls refreshComplete.
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        params.put("scenicId", scenicId);
        // The userId key is added only for a non-empty user id, so a request with no user id
        // carries no userId entry.
        if (!TextUtils.isEmpty(AppHolder.getInstance().user.getUserId())) {
            params.put("userId", AppHolder.getInstance().user.getUserId());
        }
        if (lat != null && lng != null) {
            params.put("mapy", lng);
            params.put("mapx", lat);
        }

        mPresenter.initLoadDataParams(params);
    }


    private void initGps() {
        // The cached last valid fix is used immediately, so the first request can include
        // coordinates without waiting for a new fix.
        BDLocation bdLocation = LocationManager.getInstance().getLastValidLocation();
        if (bdLocation != null) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
        }

        // Each fix this emits overwrites lat and lng and re-sends params to the presenter. No
        // reload is started here, so the new coordinates take effect on the next load.
        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        lat = bdLocation.getLatitude();
                        lng = bdLocation.getLongitude();
                        initParams();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadDataComplete(List<NearbyUser> beans) {
        // The list shows exactly the beans passed in and drops whatever it showed before.
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        // Success, error and empty all call refreshComplete, so the pull header stops whichever
        // way loading ends.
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
}
