/*
 * Presenter that pages through a model's data and exposes the paging flags that adapters and
 * scroll listeners read through ILoadMoreAdapter. loadDataFirst and loadDataNext both end in
 * requestPage, which subscribes to the model's Observable on the main thread. It passes the first
 * result, error or empty completion to onPageLoaded or onPageError. Those update dataList,
 * currentPage, moreResults and loadError before notifying the view, so view callbacks already see
 * the new flags. runningRequest is the single in-flight guard shared by both entry points, and it
 * is cleared by cancellation, by the first result, or by onDestroy.
 */
package com.norrolio.arad.support.recyclerview.loadmore;

import android.content.Context;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.http.IPageModel;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.utils.MessageUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页列表的 Presenter。
 * <ul>
 * <li>请求参数按引用保存，每次请求时读取（界面可以一直修改同一个 Map）；</li>
 * <li>loadDataFirst() 请求第 1 页并替换列表，会取代正在进行的请求；loadDataNext() 请求下一页并追加，
 * 已有请求进行中时忽略，没有更多数据时不发请求，直接结束本次加载；</li>
 * <li>{@link #getList()} 始终是同一个列表对象；每次成功后先更新 hasMoreResults()，再把整个列表交给
 * {@link ILoadMoreView#loadDataComplete(List)}（即使为空），然后列表为空时调用 contentLoadingEmpty()，
 * 否则 contentLoadingComplete()；失败时 hasError() 为 true 并调用 contentLoadingError()。</li>
 * </ul>
 * 回调都在主线程。
 */
public class LoadMorePresenterImpl<T, V extends ILoadMoreView<T>, M extends ILoadMoreModel<T>>
        extends BasePresenter<V, M> implements ILoadMoreAdapter {

    /** 请求参数，未设置时为空 Map */
    private Map<String, Object> loadParams = new HashMap<>();

    /** 已加载的全部数据 */
    private final List<T> dataList = new ArrayList<>();

    /** 最近一次成功加载的页码，0 表示还没有加载过 */
    private int currentPage = 0;

    /**
     * Starts false, so loadDataNext sends nothing until a loaded page reports that more pages
     * follow.
     */
    private boolean moreResults = false;

    /**
     * Set by onPageError; cleared when a new request starts or a page arrives.
     */
    private boolean loadError = false;

    /** 正在进行的请求，没有时为 null */
    private Disposable runningRequest;

    /**
     * 设置请求参数。保存的是这个 Map 本身，之后对它的修改在下次请求时生效
     */
    public void initLoadDataParams(Map<String, Object> params) {
        // A null argument is replaced by a fresh empty map, so the model is never given null
        // params.
        this.loadParams = params != null ? params : new HashMap<String, Object>();
    }

    /**
     * 加载第 1 页，成功后替换列表
     */
    public void loadDataFirst() {
        // Cancelling first keeps a slower earlier request from overwriting the fresh first page.
        cancelRunningRequest();
        loadError = false;
        requestPage(1);
    }

    /**
     * 加载下一页，成功后追加到列表
     */
    public void loadDataNext() {
        // runningRequest is set in onSubscribe during the subscribe call, so a second call made
        // right after the first already sees it.
        if (runningRequest != null) {
            // 已有请求在进行，由它结束本次加载
            return;
        }
        if (!moreResults) {
            // 没有更多数据：不发请求，直接结束本次加载
            if (mView != null) {
                mView.contentLoadingComplete();
            }
            return;
        }
        // A page that failed is asked for again here, because currentPage only moves on success.
        loadError = false;
        requestPage(currentPage + 1);
    }

    /**
     * 已加载的全部数据，始终是同一个列表对象
     */
    public List<T> getList() {
        return dataList;
    }

    @Override
    public boolean hasMoreResults() {
        return moreResults;
    }

    @Override
    public boolean hasError() {
        return loadError;
    }

    @Override
    public void onDestroy() {
        cancelRunningRequest();
        super.onDestroy();
    }

    private void cancelRunningRequest() {
        if (runningRequest != null) {
            // The field is cleared before disposing, so finish in the old observer can no longer
            // match it.
            Disposable d = runningRequest;
            runningRequest = null;
            // remove 同时会 dispose
            if (!mRxManage.remove(d)) {
                d.dispose();
            }
        }
    }

    private void requestPage(final int pageIndex) {
        // A missing model or a null Observable is handled at once as an empty page: moreResults
        // becomes false and the view is notified before this method returns.
        Observable<? extends IPageModel<T>> observable =
                mModel == null ? null : mModel.loadData(loadParams, pageIndex);
        if (observable == null) {
            // Model 没有可加载的数据，按空结果处理
            onPageLoaded(pageIndex, null);
            return;
        }

        // observeOn makes every result callback run on the main thread, where dataList and the
        // flags are changed.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IPageModel<T>>() {

                    private Disposable self;
                    private boolean finished;

                    @Override
                    public void onSubscribe(Disposable d) {
                        self = d;
                        runningRequest = d;
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(IPageModel<T> page) {
                        if (finish()) {
                            onPageLoaded(pageIndex, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (finish()) {
                            onPageError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 没有收到数据就结束，按空页处理
                        if (finish()) {
                            onPageLoaded(pageIndex, null);
                        }
                    }

                    /**
                     * 只处理第一个结果；返回本次是否应当处理
                     */
                    private boolean finish() {
                        if (finished) {
                            return false;
                        }
                        finished = true;
                        // The guard is cleared only while it still points at this subscription, so
                        // an older request cannot clear a newer one.
                        if (runningRequest == self) {
                            runningRequest = null;
                        }
                        if (self != null) {
                            mRxManage.delete(self);
                        }
                        return true;
                    }
                });
    }

    private void onPageLoaded(int pageIndex, IPageModel<T> page) {
        List<T> pageData = page == null ? null : page.getDataList();

        // Page 1 replaces the data and any other page appends; the list object stays the same, so
        // an adapter holding it sees the change.
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (pageData != null) {
            dataList.addAll(pageData);
        }
        // currentPage advances even for an empty page; a later loadDataNext is then stopped by
        // moreResults being false.
        currentPage = pageIndex;
        loadError = false;

        if (pageData == null || pageData.isEmpty()) {
            moreResults = false;
        } else {
            // Example: when page 2 is requested and the page reports currentPage 0 and totalPage
            // 3, pageNo is 2 and moreResults is true; if it reports currentPage 3, moreResults is
            // false.
            int pageNo = page.getCurrentPage() > 0 ? page.getCurrentPage() : pageIndex;
            moreResults = pageNo < page.getTotalPage();
        }

        if (mView == null) {
            return;
        }
        mView.loadDataComplete(dataList);
        if (dataList.isEmpty()) {
            mView.contentLoadingEmpty();
        } else {
            mView.contentLoadingComplete();
        }
    }

    private void onPageError(Throwable e) {
        // currentPage and moreResults are left as they were, so a retry through loadDataNext asks
        // for the same page again.
        loadError = true;
        if (e != null) {
            e.printStackTrace();
        }

        // The toast shows an AradException's message, and a fixed network hint for any other
        // error.
        Context context = mContext != null ? mContext : Arad.app;
        if (context != null) {
            MessageUtils.showShortToast(context,
                    e instanceof AradException ? e.getMessage() : "请检查网络");
        }

        if (mView != null) {
            mView.contentLoadingError();
        }
    }
}
