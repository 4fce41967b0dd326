/*
 * Binds the load-more model, view and presenter base to ToiletHistory items and adds no members,
 * so all operations come from the generic load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.ToiletHistory;

public interface ToiletHistoryContract {
    interface Model extends ILoadMoreModel<ToiletHistory> {
    }

    interface View extends ILoadMoreView<ToiletHistory> {
    }

    abstract class Presenter extends LoadMorePresenterImpl<ToiletHistory, View, Model> {
    }
}
