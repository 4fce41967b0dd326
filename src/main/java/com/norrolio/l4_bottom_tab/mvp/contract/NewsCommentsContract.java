/*
 * Declares paged NewsComment list roles plus adding and liking comments. The presenter adds a
 * comment with a news id and text, while the model also takes a comment id. A successful add
 * reaches the view with the JSON reply.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface NewsCommentsContract {

    interface Model extends ILoadMoreModel<NewsComment>{
        Observable<JsonObject> addComment(String newsId, String comment, String comId);

        /**
         * The list position goes along with the like request, so the view's refreshItem can redraw
         * that single row instead of the whole list.
         */
        Observable<JsonObject> dianzan(String id , String type, int position);
    }

    interface View extends ILoadMoreView<NewsComment>{

        void addCommentSuccess(JsonObject json);

        void refreshItem(int position);
    }

    abstract class Presenter extends LoadMorePresenterImpl<NewsComment, View, Model> {

        public abstract void addComment(String newsId, String comment);

        public abstract void dianzan(NewsComment model, int position);
    }

}
