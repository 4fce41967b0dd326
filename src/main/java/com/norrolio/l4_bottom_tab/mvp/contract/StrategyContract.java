/*
 * Binds the load-more model, view and presenter base to Strategy items and adds no members, so all
 * operations live in ILoadMoreModel, ILoadMoreView and LoadMorePresenterImpl.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;

public interface StrategyContract {

    interface Model extends ILoadMoreModel<Strategy> {

    }

    interface View extends ILoadMoreView<Strategy> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<Strategy, View, Model> {

    }
}
