/*
 * Pages through the user's own comments, with setType choosing between toilet comments (type 0)
 * and scenic comments (any other value), and deletes a comment through delCom. Both list branches
 * erase their item type to IPageModel<Object> so either fits the one loadData return type.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCommentContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 我的评论界面 Model实现层
 */
public class MyCommentModelImpl implements MyCommentContract.Model{

    /**
     * Starts at 0, so loadData fetches toilet comments until setType sets another value.
     */
    private int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<? extends IPageModel<Object>> loadData(Map<String, Object> params, int pageIndex) {
        Observable<? extends IPageModel<Object>> observable;
        // Every non-zero type falls to the scenic branch, so this method never returns null.
        if (type == 0){
            observable = APIFactory.getApiInstance()
                    .getMyTComment(params, pageIndex, 20)
                    .compose(RxHelper.<PageModel<ToiletComment>>handleResult())
                    .map(new Function<PageModel<ToiletComment>, IPageModel<Object>>() {

                        @Override
                        public IPageModel<Object> apply(@NonNull PageModel<ToiletComment> myCommentPageModel) throws Exception {
                            // The double cast via IPageModel<?> lets a PageModel<ToiletComment> be
                            // returned as IPageModel<Object>; it is unchecked and does not convert
                            // the items.
                            return (IPageModel<Object>) (IPageModel<?>) myCommentPageModel;
                        }
                    });
        } else {
            observable = APIFactory.getApiInstance()
                    .getMySComment(params, pageIndex, 20)
                    .compose(RxHelper.<PageModel<ScenicComment>>handleResult())
                    .map(new Function<PageModel<ScenicComment>, IPageModel<Object>>() {

                        @Override
                        public IPageModel<Object> apply(@NonNull PageModel<ScenicComment> myCommentPageModel) throws Exception {
                            return (IPageModel<Object>) (IPageModel<?>) myCommentPageModel;
                        }
                    });
        }
        return observable;
    }

    @Override
    public Observable<JsonObject> delCom(String userId, String typeId, String type) {
        // userId, typeId and type go to delCom unchanged, and the reply passes through
        // handleJsonResult.
        return APIFactory.getApiInstance()
                .delCom(userId, typeId, type)
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }

}
