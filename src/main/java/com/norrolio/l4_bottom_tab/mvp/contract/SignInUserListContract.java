/*
 * Binds the shared load-more model, view and presenter base to NearbyUser items and adds no
 * members; SpotSignContract declares the same shape for the same item type.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;

public interface SignInUserListContract {
    interface Model extends ILoadMoreModel<NearbyUser> {
    }

    interface View extends ILoadMoreView<NearbyUser> {
    }

    abstract class Presenter extends LoadMorePresenterImpl<NearbyUser, View, Model> {
    }
}
