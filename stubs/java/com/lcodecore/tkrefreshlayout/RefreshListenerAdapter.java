// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): the
// callbacks of a TwinklingRefreshLayout, all empty so a listener overrides only what it needs.
package com.lcodecore.tkrefreshlayout;

/**
 * 刷新 / 加载更多监听
 */
public abstract class RefreshListenerAdapter {

    /** 开始刷新（下拉释放或 startRefresh） */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** 开始加载更多（上拉释放或 startLoadMore） */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** 刷新结束（finishRefreshing） */
    public void onFinishRefresh() {
    }

    /** 加载更多结束（finishLoadmore） */
    public void onFinishLoadMore() {
    }
}
