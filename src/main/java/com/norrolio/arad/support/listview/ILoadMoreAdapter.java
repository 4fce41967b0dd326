package com.norrolio.arad.support.listview;

/**
 * 列表底部“加载更多”所需的状态。
 */
public interface ILoadMoreAdapter {

    /** 是否还有下一页 */
    boolean hasMoreResults();

    /** 最近一次加载是否出错 */
    boolean hasError();
}
