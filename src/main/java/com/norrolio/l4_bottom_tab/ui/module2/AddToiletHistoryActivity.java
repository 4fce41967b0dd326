/*
 * Shows the toilet upload history for the user held in AppHolder as a pull-to-refresh list, and
 * lets each row be deleted. onCreate binds the views, registers row types with a MultiType adapter
 * and wires the refresh and load-more gestures to the presenter. It then hands the presenter a
 * parameter map and posts the first refresh. The presenter reports back through loadDataComplete
 * and the contentLoading* hooks, which rebuild the shared items list and stop the spinners.
 * Deleting a row goes from the row's delete callback, through a confirmation dialog, to an API
 * call whose success removes that row.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.error.AradException;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ToiletHistory;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmpty;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmptyViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentError;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentErrorViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ToiletHistoryViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletHistoryContract;
import com.norrolio.l4_bottom_tab.mvp.model.ToiletHistoryModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ToiletHistoryPresenterImpl;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AddToiletHistoryActivity extends STBaseActivity<ToiletHistoryPresenterImpl, ToiletHistoryModelImpl> implements ToiletHistoryContract.View , ToiletHistoryViewProvider.OnDeleteListener{

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    TwinklingRefreshLayout refreshContent;

    private MultiTypeAdapter adapter;
    /**
     * The adapter renders from this list, so every change here must be followed by a notify call.
     * It holds ToiletHistory rows, or a single ContentEmpty or ContentError placeholder.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_toilet_history);
        ButterKnife.bind(this);

        initList();
        initPtr();
        initParams();
        // Posted so startRefresh runs after onCreate returns, once the refresh layout is attached;
        // the resulting onRefresh callback performs the first load.
        refreshContent.post(new Runnable() {
            @Override
            public void run() {
                refreshContent.startRefresh();
            }
        });
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        // A row type with no registered provider cannot be rendered. The history provider gets
        // this activity as its delete listener.
        adapter.register(ToiletHistory.class, new ToiletHistoryViewProvider(this));
        adapter.register(ContentEmpty.class, new ContentEmptyViewProvider(null));
        adapter.register(ContentError.class, new ContentErrorViewProvider(null));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // The divider is a transparent 10dp spacer, so rows are separated by a gap; it is also
        // drawn after the last row.
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(AndroidUtil.dp2px(this, 10))
                .showLastDivider()
                .build());
    }

    private void initPtr() {
        refreshContent.setEnableRefresh(true);
        refreshContent.setEnableLoadmore(true);
        // Pulling down restarts paging with loadDataFirst; pulling up asks for the next page with
        // loadDataNext.
        refreshContent.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadDataFirst();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        String userId = AppHolder.getInstance().user.getUserId();
        // userId is added only when it is non-empty, so an absent id leaves the map empty rather
        // than holding a blank value. This runs before the posted refresh, so the presenter has
        // its parameters before the first load.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public String setupToolBarTitle() {
        return "上传记录";
    }

    @Override
    public void loadDataComplete(List<ToiletHistory> beans) {
        // Replaces the whole list with beans rather than appending. An empty result shows a single
        // ContentEmpty placeholder instead of a blank list. notifyDataSetChanged is used because
        // the size can change arbitrarily.
        items.clear();
        items.addAll(beans);
        if (beans.isEmpty()) {
            items.add(new ContentEmpty());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        // Both finish calls are made because either gesture may have started the load.
        super.contentLoadingComplete();
        refreshContent.finishLoadmore();
        refreshContent.finishRefreshing();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.finishLoadmore();
        refreshContent.finishRefreshing();

        // The error placeholder replaces all rows, so stale data is not left on screen after a
        // failed load.
        items.clear();
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.finishLoadmore();
        refreshContent.finishRefreshing();
    }

    @Override
    public void onToiletDelete(final int pos) {
        // The position is checked against the current list first, because it may no longer be
        // valid by the time the callback runs.
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        // The row object is captured instead of the index. Its index is looked up again on
        // confirm, because the list can be refreshed while the dialog is open; if the row is gone,
        // nothing is deleted. The message shows a 1-based number, so pos 0 reads as record 1.
        final Object target = items.get(pos);

        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage("是否删除第" + (pos+1) + "条记录")
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int index = items.indexOf(target);
                        if (index >= 0) {
                            deleteHistory(index);
                        }
                    }
                })
                .setNegativeButton(R.string.alert_cancel, null)
                .create().show();
    }

    private void deleteHistory(final int pos) {
        showProgress();

        // The cast assumes the row at pos is a ToiletHistory. The only caller passes an index
        // found for a row captured from the list.
        final ToiletHistory item = (ToiletHistory) items.get(pos);
        APIFactory.getApiInstance()
                .userToiletListDel(item.getUserToiletId())
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // An AradException's message is shown as is; any other error gets a
                        // generic retry message.
                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(AddToiletHistoryActivity.this, e.getMessage());
                        } else {
                            MessageUtils.showShortToast(AddToiletHistoryActivity.this, "删除记录失败，请重试");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to the inherited mRxManage so it is held
                        // together with the activity's other subscriptions.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        // The index is looked up again, because the list may have been refreshed
                        // while the request was running. notifyItemRemoved updates only that one
                        // row.
                        int index = items.indexOf(item);
                        if (index >= 0) {
                            items.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                });
    }
}
