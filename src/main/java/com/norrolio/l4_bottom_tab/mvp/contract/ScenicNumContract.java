/*
 * Binds the shared load-more model, view and presenter base to ScenicNumber items and adds no
 * members, so every operation comes from ILoadMoreModel, ILoadMoreView and LoadMorePresenterImpl.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.ScenicNumber;

public interface ScenicNumContract {
    interface Model extends ILoadMoreModel<ScenicNumber> {

    }
    interface View extends ILoadMoreView<ScenicNumber> {
    }

    abstract class Presenter extends LoadMorePresenterImpl<ScenicNumber, View, Model> {

    }
}
