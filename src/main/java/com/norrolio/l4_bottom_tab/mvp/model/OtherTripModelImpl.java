/*
 * Gathers what another user's trip page needs: their travel notes via getMyTripList, their profile
 * via userInfoById, and follow and visibility state. userFollow and allowSeeMe change that state,
 * while isFollow and isAllowSeeMe query it; each call is independent and takes the current user id
 * first and the other user's id second.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.OtherTripContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 其他人游记界面 Model实现层
 */
public class OtherTripModelImpl implements OtherTripContract.Model{

    @Override
    public Observable<? extends IPageModel<MyTrip>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getMyTripList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<MyTrip>>handleResult());
    }

    @Override
    public Observable<User> getUser(String userId) {
        return APIFactory.getApiInstance()
                .userInfoById(userId)
                .compose(RxHelper.<User>handleResult());
    }

    @Override
    public Observable<JsonObject> userFollow(String userId, String otherUserId, String type) {
        return APIFactory.getApiInstance()
                .userFollow(userId, otherUserId, type)
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }

    @Override
    public Observable<JsonObject> isFollow(String userId, String otherUserId) {
        // isFollow uses handleResult while the other JsonObject calls here use handleJsonResult,
        // so its reply goes through a different transformer.
        return APIFactory.getApiInstance()
                .isFollow(userId, otherUserId)
                .compose(RxHelper.<JsonObject>handleResult());
    }

    @Override
    public Observable<JsonObject> allowSeeMe(String userId, String otherUserId, boolean allow) {
        // The boolean becomes a string flag for blacklist: true sends "2" and false sends "1".
        return APIFactory.getApiInstance()
                .blacklist(userId, otherUserId, allow ? "2" : "1")
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }

    @Override
    public Observable<JsonObject> isAllowSeeMe(String userId, String otherUserId) {
        return APIFactory.getApiInstance()
                .isBlacklist(userId, otherUserId)
                .compose(RxHelper.<JsonObject>handleJsonResult());
    }
}
