/*
 * Lists trip messages for the logged-in user and pages more in as the list is scrolled to its end.
 * onCreate builds the list, sets the userId parameter and then requests the first page. The
 * adapter and the tap handler both read the presenter's list, so a tapped position maps to that
 * list's entry and opens its sign-in detail.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.TripMessageAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;
import com.norrolio.l4_bottom_tab.mvp.contract.TripMsgContract;
import com.norrolio.l4_bottom_tab.mvp.model.TripMsgModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.TripMsgPresenterImpl;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import java.util.List;

public class TripMessageActivity extends STBaseActivity<TripMsgPresenterImpl, TripMsgModelImpl>
        implements TripMsgContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Built over the presenter's list, which the click handler indexes by position.
     */
    private TripMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_rv);
        ButterKnife.bind(this);

        // initParams has to come before loadDataFirst so the first request carries the userId.
        initList();
        initParams();
        mPresenter.loadDataFirst();
    }

    @Override
    public String setupToolBarTitle() {
        return "消息";
    }

    @Override
    public void loadDataComplete(List<TripMessage> beans) {
        mAdapter.setList(beans);
    }

    private ArrayMap<String, Object> params = new ArrayMap<>();

    private void initParams() {
        // Requires AppHolder to hold a logged-in user; the id comes from that user, not from the
        // intent.
        params.put("userId", AppHolder.getInstance().user.getUserId());
        mPresenter.initLoadDataParams(params);
    }

    private void initList() {
        mAdapter = new TripMessageAdapter(this, mPresenter.getList(), mPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        //滚动监听
        recycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });

        //点击监听
        recycleView.addOnItemTouchListener(new OnItemClickListener(recycleView) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                Intent intent = new Intent(TripMessageActivity.this,
                        SignInDetailActivity.class);
                // The tapped message's signId is passed as the "signId" extra to the detail
                // screen.
                intent.putExtra("signId", mPresenter.getList().get(position).getSignId());
                startActivity(intent);

            }
        });
    }

}
