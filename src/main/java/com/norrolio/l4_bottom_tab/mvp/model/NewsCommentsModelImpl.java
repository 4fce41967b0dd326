/*
 * Backs the news comment screen: loadData pages through newsComList 20 at a time, dianzan sends a
 * like status for one comment, and addComment posts new text for a news item. Both write calls
 * pass their reply through handleJsonResult.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.norrolio.l4_bottom_tab.mvp.contract.NewsCommentsContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 资讯评论界面 Model实现层
 */
public class NewsCommentsModelImpl implements NewsCommentsContract.Model{

    @Override
    public Observable<? extends IPageModel<NewsComment>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .newsComList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<NewsComment>>handleResult());
    }

    @Override
    public Observable<JsonObject> dianzan(String userId, String comId, int status) {
        // The status is forwarded as given, while the fourth argument of addZan is fixed to "2" on
        // every call, so callers of dianzan cannot vary it.
        return APIFactory.getApiInstance()
                .addZan(userId, comId, status, "2")
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }

    @Override
    public Observable<JsonObject> addComment(String userId, String newsId, String content) {
        return APIFactory.getApiInstance()
                .addNewsComment(userId, newsId, content)
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }
}
