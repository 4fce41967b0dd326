/*
 * Declares the roles for a sign-in detail screen: one NearbyUser record, a SignInChildComment
 * list, and actions to zan, comment on and delete the sign. The view has success and failure
 * callbacks for zan and for comments, but none for delete or for a failed detail load.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.model.bean.SignInChildComment;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public interface SignInDetailContract {

    interface Model extends ILoadMoreModel<SignInChildComment>{

        /**
         * Also takes a user ID, which Presenter.loadDetail does not receive.
         */
        Observable<NearbyUser> getDetail(String userId, String token);

        Observable<JsonObject> zan(String token, int signId);

        Observable<JsonObject> addComment(Map<String, Object> params);

        /**
         * Takes the sign ID as a String, while zan takes it as an int.
         */
        Observable<JsonObject> deleteSign(String signId);
    }

    interface View extends ILoadMoreView<SignInChildComment>{

        void onLoadDetailComplete(NearbyUser data);

        void onZanSuccess(JsonObject data);

        void onZanFailure(String error);


        void onAddCommentSuccess(JsonObject data);

        void onAddCommentFailure(String error);
    }

    abstract class Presenter extends LoadMorePresenterImpl<SignInChildComment,View, Model>{

        public abstract void loadDetail(String token);

        public abstract void zan(String token, int signId);

        public abstract void addComment(Map<String, Object> params);

        public abstract void delete(String signId);
    }
}
