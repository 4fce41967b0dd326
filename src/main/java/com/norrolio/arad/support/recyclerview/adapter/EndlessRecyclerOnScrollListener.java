/*
 * Scroll listener that calls the abstract onLoadMore when the last visible row of a
 * LinearLayoutManager comes within VISIBLE_THRESHOLD rows of the end. It reads the paging flags
 * from the given ILoadMoreAdapter on each callback. When that adapter is null, the flag checks are
 * skipped and only position decides.
 */
package com.norrolio.arad.support.recyclerview.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;

/**
 * 滚动到列表末尾附近时调用 {@link #onLoadMore()}，用来加载下一页。
 * <p>
 * 只有 {@link ILoadMoreAdapter#hasMoreResults()} 为真时才触发。除了用户向下滚动，布局完成时
 * （RecyclerView 以 dy = 0 回调）若最后一条已经可见也会触发，这样一页不满一屏时底部不会一直停在“加载中”；
 * 这种情况下上次加载出错则不自动重试，要等用户再滚动。重复触发无妨：加载进行中时 Presenter 会忽略新的请求。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** 距离末尾还剩这么多条时就开始加载 */
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    private final ILoadMoreAdapter loadMoreAdapter;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager, ILoadMoreAdapter loadMoreAdapter) {
        this.layoutManager = layoutManager;
        this.loadMoreAdapter = loadMoreAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            // 向上滚动
            return;
        }
        if (loadMoreAdapter != null) {
            if (!loadMoreAdapter.hasMoreResults()) {
                return;
            }
            if (dy == 0 && loadMoreAdapter.hasError()) {
                return;
            }
        }
        // This count comes from the layout manager, so it includes any footer row the adapter
        // adds.
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount == 0) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with 20 rows (19 items plus the footer), onLoadMore fires once the last visible
        // position reaches 17 or more, on every such scroll callback.
        if (lastVisible >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            onLoadMore();
        }
    }

    /**
     * 需要加载下一页时调用
     */
    public abstract void onLoadMore();
}
