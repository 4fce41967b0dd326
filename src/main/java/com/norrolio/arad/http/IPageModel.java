package com.norrolio.arad.http;

import java.util.List;

/**
 * 分页数据的一页。
 */
public interface IPageModel<T> {

    /** 本页的数据 */
    List<T> getDataList();

    /** 本页页码，从 1 开始 */
    int getCurrentPage();

    /** 总页数 */
    int getTotalPage();
}
