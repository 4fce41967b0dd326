/*
 * Shows the signed-in user's points history in a pull-to-refresh list, and reloads the stored user
 * record on each refresh. onCreate sets up the list and refresh handler, passes the user id to the
 * presenter as load parameters, then starts a refresh. Each refresh reloads the user and asks the
 * presenter for the first page. Results come back through loadDataComplete, and only the three
 * contentLoading callbacks end the refresh animation.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.score;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MyScoreAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyScore;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.MyScoreContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyScoreModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyScorePresentImpl;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ObjUpdateUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/** 我的积分
 *
 */
public class MyScoreActivity extends STBaseActivity<MyScorePresentImpl, MyScoreModelImpl> implements MyScoreContract.View {
    @BindView(R.id.rv_user_jifen_details)
    RecyclerView rvUserJifenDetails;
    @BindView(R.id.score_ptr)
    PtrClassicFrameLayout scorePtr;

    /**
     * Built once in initList around mDatas and the presenter; loadUserData checks it for null
     * before notifying, since that callback can come from any refresh.
     */
    private MyScoreAdapter mAdapter;
    /**
     * The list handed to the adapter; loadDataComplete refills this same object rather than
     * assigning a new list.
     */
    private List<MyScore> mDatas = new ArrayList<>();
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jifen);
        ButterKnife.bind(this);

        // Order matters: the adapter, refresh handler and userId parameter must all be in place
        // before autoRefresh fires onRefreshBegin and the first load.
        initList();
        initParams();

        scorePtr.autoRefresh();
    }

    /**
     * Fetches the user by the current id, merges the response into the held user with
     * ObjUpdateUtil, stores the merged object back in AppHolder and redraws the list. It never
     * ends the refresh; only the presenter callbacks below do that.
     */
    private void loadUserData() {
        APIFactory.getApiInstance()
                .userInfoById(AppHolder.getInstance().user.getUserId())
                .compose(RxHelper.<User>handleResult())
                .subscribe(new SimpleObserver<User>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription goes to mRxManage from the base class instead of being
                        // kept in this activity.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(User user) {
                        AppHolder.getInstance().setUser(ObjUpdateUtil.updateObject(AppHolder.getInstance().user, user));
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initList() {
        mAdapter = new MyScoreAdapter(this, mDatas, mPresenter);
        rvUserJifenDetails.setLayoutManager(new LinearLayoutManager(this));
        rvUserJifenDetails.setAdapter(mAdapter);

        // The initial autoRefresh and each later pull both start the user reload and the
        // first-page load together; neither waits for the other.
        scorePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadUserData();
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        // The id is read once here, so a user change in AppHolder after creation does not reach
        // these parameters.
        params.put("userId", AppHolder.getInstance().user.getUserId());
        ((MyScorePresentImpl) mPresenter).initLoadDataParams(params);
    }

    @Override
    public String setupToolBarTitle() {
        return "我的积分";
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        // Styles the right toolbar button's text child as a link to the points explanation screen,
        // which opens on tap.
        TextView tvRightText = (TextView) rightButton.findViewById(R.id.text);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("积分说明");
        tvRightText.setTextColor(getResources().getColor(R.color.text_black));
        tvRightText.setTextSize(14);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ScoreExplainActivity.class);
            }
        });
        return true;
    }

    @Override
    public void loadDataComplete(List<MyScore> beans) {
        mDatas.clear();
        mDatas.addAll(beans);

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        // Complete, error and empty each run the base handling and then release the
        // pull-to-refresh header, so the header is released however the load ends.
        scorePtr.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        scorePtr.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        scorePtr.refreshComplete();
    }
}
