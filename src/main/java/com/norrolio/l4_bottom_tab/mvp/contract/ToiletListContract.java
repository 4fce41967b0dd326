/*
 * Binds the load-more model, view and presenter base to Toilet items and adds no members;
 * ToiletContract uses the same item type but adds location and ZalvaNia calls.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;

public interface ToiletListContract {

    interface Model extends ILoadMoreModel<Toilet> {

    }

    interface View extends ILoadMoreView<Toilet> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<Toilet, View, Model> {

    }
}
