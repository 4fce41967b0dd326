/*
 * Shows the accounts the current user follows as a pull-to-refresh list; it differs from the fans
 * screen only in the adapter tag "follow", the type "2" and the title. The flow is: bind views,
 * set up the adapter and pull handler, give the presenter the user id and type, then request the
 * first page, whose result arrives in loadDataComplete.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MyAandFAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.mvp.contract.MyAandFContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyAandFModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyAandFPresentImpl;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 */
public class MyFollowActivity extends STBaseActivity<MyAandFPresentImpl, MyAandFModelImpl> implements MyAandFContract.View {


    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.common_ptr)
    PtrClassicFrameLayout commonPtr;
    /**
     * Backing list for the adapter; it is never reassigned, only cleared and refilled by
     * loadDataComplete.
     */
    private List<MyFriend> mDatas = new ArrayList<>();
    private MyAandFAdapter mAdapter;
    /**
     * Request params filled once in initParams and passed to the presenter with
     * initLoadDataParams.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);

        ButterKnife.bind(this);

        initList();
        initParams();

        // Requested only after initParams so the presenter has the user id and type before the
        // first load.
        mPresenter.loadDataFirst();
    }

    private void initList() {
        // Receives the same mDatas object that loadDataComplete refills, plus the presenter and
        // the tag "follow" that sets this screen apart from the fans screen.
        mAdapter = new MyAandFAdapter(this, mDatas, mPresenter, "follow");
        rvCommon.setLayoutManager(new LinearLayoutManager(this));
        rvCommon.setAdapter(mAdapter);

        commonPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down asks for the first page again; the header stays up until one of the
                // contentLoading callbacks calls refreshComplete.
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        params.put("userId", AppHolder.getInstance().user.getUserId());
        params.put("type", "2");

        mPresenter.initLoadDataParams(params);
    }

    @Override
    public String setupToolBarTitle() {
        return "我的关注";
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        rightButton.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        ((ImageView) rightButton.findViewById(R.id.img_1)).setImageResource(R.drawable.sel_search);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return false;
    }

    @Override
    public void loadDataComplete(List<MyFriend> beans) {
        // Replaces the whole content with the new result before notifying the adapter, so a pull
        // refresh never duplicates rows.
        mDatas.clear();
        mDatas.addAll(beans);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        commonPtr.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        commonPtr.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        commonPtr.refreshComplete();
    }

    @Override
    public void refreshList() {
        mPresenter.loadDataFirst();
    }
}
