/*
 * Binds the load-more model, view and presenter base to ToiletComment items and adds no members,
 * so all operations come from the generic load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;

public interface ToiletDetailContract {
    interface Model extends ILoadMoreModel<ToiletComment> {

    }

    interface View extends ILoadMoreView<ToiletComment> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<ToiletComment, View, Model> {

    }
}
