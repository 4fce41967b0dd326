/*
 * Binds the load-more model, view and presenter base to PushListBean items and adds no members,
 * leaving every operation to the generic load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;

public interface SysMsgContract {

    interface Model extends ILoadMoreModel<PushListBean> {

    }

    interface View extends ILoadMoreView<PushListBean> {

    }


    abstract class Presenter extends LoadMorePresenterImpl<PushListBean, View, Model> {
    }
}
