/*
 * Declares paged, Object-typed list roles for child comments, with liking and replying. Likes and
 * new comments each reach the view as a success carrying the JSON reply or as a failure carrying a
 * message. The model's setType picks the list kind.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public interface SChildCommentContract {

    interface Model extends ILoadMoreModel<Object> {

        Observable<JsonObject> zan(String scenicId, int commentId);

        Observable<JsonObject> addComment(Map<String, Object> commentMap);

        void setType(int type);
    }

    interface View extends ILoadMoreView<Object> {
        void onZanFailure(String returnMsg);

        void onZanSuccess(JsonObject json);

        void onAddCommentSuccess(JsonObject json);

        void onAddCommentFailure(String errors);
    }

    abstract class Presenter extends LoadMorePresenterImpl<Object, View, Model> {
        /**
         * The comment id arrives here as a string along with a list position. The model's zan
         * instead takes a scenic id string and an int comment id.
         */
        public abstract void zan(String commentId, int mPos);

        public abstract void addComment(Map<String, Object> commentMap);
    }
}
