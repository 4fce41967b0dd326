/*
 * Carries one page of a paged list together with its current and total page numbers, and serves
 * the list through IPageModel.
 */
package com.norrolio.l4_bottom_tab.model;

import com.norrolio.arad.http.IPageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页接口的 dataInfo: {"dataList":[...],"currentPage":n,"totalPage":m}, 页码从 1 开始.
 */
public class PageModel<T> implements IPageModel<T>, Serializable {

    /**
     * Both counters stay 0 when the response leaves them out.
     */
    public int currentPage;
    public int totalPage;
    public List<T> dataList;

    public PageModel() {
    }

    /**
     * 本页数据; 服务端没给 dataList 时返回一个空列表 (之后一直是同一个实例), 不返回 null.
     */
    @Override
    public List<T> getDataList() {
        // Created lazily on first read, so a page without data gives callers an empty list they
        // can iterate.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
