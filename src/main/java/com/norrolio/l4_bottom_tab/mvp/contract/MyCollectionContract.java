/*
 * Declares the paged-list roles for a collection screen whose items are typed as Object. The only
 * added member is the model's setType, which chooses which list kind the model loads.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;

public interface MyCollectionContract {
        interface Model extends ILoadMoreModel<Object> {

            //设置列表类型
            void setType(int type);
    }

        interface View extends ILoadMoreView<Object> {

    }

        abstract class Presenter extends LoadMorePresenterImpl<Object, View, Model> {

    }

}
