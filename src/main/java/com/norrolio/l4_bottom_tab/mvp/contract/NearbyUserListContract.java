/*
 * Declares the paged-list roles for a list of NearbyUser items. The one extra member is the
 * model's setType. Everything else, including loading and paging, comes from the shared load-more
 * types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;

public interface NearbyUserListContract {

    interface Model extends ILoadMoreModel<NearbyUser> {

        //设置列表类型
        void setType(int type);

    }

    interface View extends ILoadMoreView<NearbyUser> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<NearbyUser, View, Model> {

    }

}
