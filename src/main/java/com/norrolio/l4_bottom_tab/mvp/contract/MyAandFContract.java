/*
 * Declares paged MyFriend list roles plus a follow action. Both the presenter and the model take a
 * user id, a followed user id and an action string. The view has refreshList, so the list can be
 * reloaded after a follow change.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface MyAandFContract {

    interface Model extends ILoadMoreModel<MyFriend> {

        Observable<JsonObject> userFollow(String userId, String followUserId, String action);
    }

    interface View extends ILoadMoreView<MyFriend> {

        void refreshList();
    }

    abstract class Presenter extends LoadMorePresenterImpl<MyFriend, View, Model> {

        public abstract void userFollow(String userId, String followUserId, String action);
    }
}
