/*
 * Declares the paged-list roles for a list of MyFriend items. None of the three roles adds
 * members, so all loading and paging behaviour comes from the shared load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;

public interface MyFriendContract {

    interface Model extends ILoadMoreModel<MyFriend> {

    }

    interface View extends ILoadMoreView<MyFriend> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<MyFriend, View, Model> {

    }
}
