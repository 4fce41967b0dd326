/*
 * Declares the paged-list roles for a monthly ranking of Scenic items. No role adds members, so
 * loading and paging come entirely from the shared load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;

public interface MonthRankingContract {

    interface Model extends ILoadMoreModel<Scenic> {

    }

    interface View extends ILoadMoreView<Scenic> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<Scenic, View, Model> {
    }
}
