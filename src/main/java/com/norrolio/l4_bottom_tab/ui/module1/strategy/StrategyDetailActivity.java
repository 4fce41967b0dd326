/*
 * Adds collect, like and share actions on top of a full-screen web page for one strategy entry,
 * identified by the raidersId intent extra. onCreate loads the entry's details into detail, and
 * every action checks detail first. Until that load succeeds, the menu shows the uncollected label
 * and like and share do nothing. Collect and like each call the API and, on success, flip a 0/1
 * flag in detail. Each request shows progress first, hides it on both success and error, and adds
 * its subscription to mRxManage.
 */
package com.norrolio.l4_bottom_tab.ui.module1.strategy;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.FullScreenWebActivity;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.widget.MyPopMenu;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class StrategyDetailActivity extends FullScreenWebActivity implements MyPopMenu.OnMenuClickListener{

    /**
     * Null until loadData's onNext stores the response. Its isColl and isZambia flags are treated
     * as 0 or 1.
     */
    private Strategy detail;
    private String raidersId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        raidersId = getIntent().getStringExtra("raidersId");
        loadData();
    }

    private void bindData() {
        if (detail != null) {
            // The like button is set from isZambia only here, and bindData runs only after
            // loadData.
            btDianzan.setLiked(detail.getIsZambia() == 1);
        }
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = StrategyDetailActivity.this;
                // The menu label is worked out on every tap, so it follows isColl after earlier
                // toggles. The menu is anchored top-end, 10dp from the edge and 10dp above the
                // toolbar's bottom.
                new MyPopMenu.Builder(StrategyDetailActivity.this)
                        .addMenuItem(new MyPopMenu.Menu(R.drawable.jingquxiangqing_collect, detail != null && detail.getIsColl() != 0 ? "取消收藏" : "收藏"))
                        .setListener(StrategyDetailActivity.this)
                        .create()
                        .showAtLocation(v, Gravity.TOP | Gravity.END,
                                AndroidUtil.dp2px(context, 10),
                                toolbar.getBottom() - AndroidUtil.dp2px(context, 10));
            }
        });
        return true;
    }

    @Override
    public void onMenuClick(MyPopMenu popMenu, View v, int position) {
        // The menu has one item, so position 0 is the only case.
        switch (position) {
            case 0:
                if (detail != null) {
                    showProgress();
                    // The last argument is "1" when isColl is 0 and "2" otherwise. For example,
                    // with isColl 0 the call sends "1", and on success isColl becomes 1.
                    APIFactory.getApiInstance()
                            .myCollection(AppHolder.getInstance().user.getUserId(), raidersId, "3", detail.getIsColl() == 0 ? "1" : "2")
                            .compose(RxHelper.<JsonObject>handleJsonResult())
                            .subscribe(new SimpleObserver<JsonObject>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    mRxManage.add(d);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    hideProgress();
                                    if (detail != null) {
                                        // 1 - x swaps the two states: 0 becomes 1, and 1 becomes
                                        // 0.
                                        detail.setIsColl(1 - detail.getIsColl());
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onDianZanBtnClick() {
        if (detail != null) {
            showProgress();
            // Sends isZambia + 1, so 0 sends 1 and 1 sends 2; on success the flag is swapped with
            // 1 - x.
            APIFactory.getApiInstance()
                    .addZan(AppHolder.getInstance().user.getUserId(), raidersId, detail.getIsZambia() + 1, "4")
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mRxManage.add(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            super.onError(e);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            if (detail != null) {
                                detail.setIsZambia(1 - detail.getIsZambia());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onShareBtnClick() {
        if (detail != null) {
            // Shares the loaded title together with the url field inherited from
            // FullScreenWebActivity.
            new ShareDialogFragment.Builder()
                    .setTitle(detail.getTitle())
                    .setSummer("点击查看详情")
                    .setUrl(url)
                    .setListener(new DefaultShareResultListener())
                    .build().show(getSupportFragmentManager(), "share");
        }
    }

    /**
     * handleResult turns the response into a Strategy for onNext. On error detail stays null, so
     * the collect, like and share actions stay inactive.
     */
    private void loadData() {
        showProgress();
        APIFactory.getApiInstance()
                .raidersView(AppHolder.getInstance().user.getUserId(), raidersId)
                .compose(RxHelper.<Strategy>handleResult())
                .subscribe(new SimpleObserver<Strategy>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Strategy strategy) {
                        hideProgress();
                        detail = strategy;
                        bindData();
                    }
                });
    }
}
