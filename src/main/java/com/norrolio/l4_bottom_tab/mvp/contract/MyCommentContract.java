/*
 * Declares the paged-list roles for the user's comments, typed as Object, with deletion. The
 * presenter's delCom takes the row position along with the article and comment ids. The view's
 * delSuccess gets that position back, so it can drop just that row. The model's delCom takes a
 * type string instead of a position.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface MyCommentContract {
    interface Model extends ILoadMoreModel<Object> {

        Observable<JsonObject> delCom(String articleId, String comId, String type);

        void setType(int type);
    }

    interface View extends ILoadMoreView<Object> {

        void delSuccess(int position);
    }

    abstract class Presenter extends LoadMorePresenterImpl<Object, View, Model> {

        public abstract void delCom(int position, String articleId, String comId);
    }
}
