/*
 * Serves the follow and fan list screen: loadData pages through getFriendList 20 at a time with
 * the caller's params, and userFollow sends the current user id, the target user id and a type
 * string to userFollow, returning the reply through handleJsonResult rather than handleResult.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.mvp.contract.MyAandFContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的关注粉丝界面 Model实现层
 */
public class MyAandFModelImpl implements MyAandFContract.Model{

    @Override
    public Observable<? extends IPageModel<MyFriend>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getFriendList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<MyFriend>>handleResult());
    }

    @Override
    public Observable<JsonObject> userFollow(String userId, String followUserId, String type) {
        return APIFactory.getApiInstance()
                .userFollow(userId, followUserId, type)
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }
}
