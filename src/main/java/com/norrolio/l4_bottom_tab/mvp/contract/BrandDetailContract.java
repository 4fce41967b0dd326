/*
 * Declares the paged-list roles for a brand detail screen of Scenic items. The model, view and
 * presenter add nothing to the shared load-more types, so all paging behaviour comes from those
 * types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;

public interface BrandDetailContract {

    interface Model extends ILoadMoreModel<Scenic> {

    }

    interface View extends ILoadMoreView<Scenic> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<Scenic, View, Model> {
    }
}
