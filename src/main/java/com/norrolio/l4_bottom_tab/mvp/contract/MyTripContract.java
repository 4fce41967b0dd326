/*
 * Declares the paged-list roles for a list of MyTrip records, the same record type the trip row
 * provider renders. No role adds members beyond the shared load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;

public interface MyTripContract {

    interface Model extends ILoadMoreModel<MyTrip> {

    }

    interface View extends ILoadMoreView<MyTrip> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<MyTrip, View, Model> {

    }
}
