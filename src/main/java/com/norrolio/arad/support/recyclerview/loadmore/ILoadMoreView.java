package com.norrolio.arad.support.recyclerview.loadmore;

import com.norrolio.arad.base.BaseView;

import java.util.List;

/**
 * 分页列表界面。
 */
public interface ILoadMoreView<T> extends BaseView {

    /**
     * 每次加载成功后调用，参数是目前为止加载的全部数据（不是一页），可能为空
     */
    void loadDataComplete(List<T> list);
}
