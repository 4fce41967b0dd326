/*
 * Declares the paged-list roles for a download list typed as Object. Beyond the shared load-more
 * types, the only added member is the model's setType, which selects the list kind.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;

public interface MyDownloadContract {

    interface Model extends ILoadMoreModel<Object> {

        void setType(int type);
    }

    interface View extends ILoadMoreView<Object> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<Object, View, Model> {

    }

}
