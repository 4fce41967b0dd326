package com.norrolio.arad.support.recyclerview.loadmore;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.http.IPageModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 分页列表的 Model。
 */
public interface ILoadMoreModel<T> extends BaseModel {

    /**
     * 加载一页数据，页码从 1 开始；返回 null 时视为没有数据
     */
    Observable<? extends IPageModel<T>> loadData(Map<String, Object> params, int pageIndex);
}
