/*
 * Binds the load-more model, view and presenter base to TripMessage items and adds no members, so
 * all operations come from the generic load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;

public interface TripMsgContract {

    interface Model extends ILoadMoreModel<TripMessage> {

    }

    interface View extends ILoadMoreView<TripMessage>{

    }

    abstract class Presenter extends LoadMorePresenterImpl<TripMessage,View,Model>{

    }
}
