/*
 * Declares the roles for another user's page: a paged MyTrip list plus follow and visibility
 * controls. Each model call returns a stream: it fetches the user, reads or changes the follow
 * relation, and reads or changes whether that user may see the current user. The presenter's
 * follow and allowSeeMe take only the other user's id. Its isFollow and isAllowSeeMe take no
 * arguments, so they can only answer from state the presenter already holds.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface OtherTripContract {
    interface Model extends ILoadMoreModel<MyTrip> {
        Observable<JsonObject> userFollow(String userId, String followUserId, String action);
        Observable<JsonObject> isFollow(String userId, String followUserId);

        Observable<User> getUser(String userId);

        Observable<JsonObject> allowSeeMe(String userId, String followUserId, boolean allow);
        Observable<JsonObject> isAllowSeeMe(String userId, String followUserId);
    }

    interface View extends ILoadMoreView<MyTrip> {
        void userFollow(boolean isFollow);
        void getUserComplete(User user);
        /**
         * A failed user load reaches the view only as a message string.
         */
        void getUserError(String t);
    }

    abstract class Presenter extends LoadMorePresenterImpl<MyTrip, View, Model> {
        public abstract void follow(String followUserId);

        public abstract void getUserFollowState(String userId);

        public abstract void getUser(String userId);

        public abstract boolean isFollow();

        public abstract void allowSeeMe(String userId, boolean allowSeeMe);

        public abstract void getAllowSeeMe(String userId);

        public abstract boolean isAllowSeeMe();
    }
}
