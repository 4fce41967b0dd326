/*
 * Serves a sign-in detail: it loads the sign record, pages its comments, posts comments, likes it
 * and deletes it. Each request goes through the API instance and one result handler. Delete and
 * like read the current user's id from the app holder when they are called.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.model.bean.SignInChildComment;
import com.norrolio.l4_bottom_tab.mvp.contract.SignInDetailContract;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public class SignInDetailModelImpl implements SignInDetailContract.Model{
    @Override
    public Observable<? extends IPageModel<SignInChildComment>> loadData(Map<String, Object> params, int index) {
        // This is the same comment endpoint that SChildCommentModelImpl uses for its sign type,
        // with the same fixed 20.
        return APIFactory.getApiInstance().getSignComList(params, index, 20)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<JsonObject> addComment(Map<String, Object> params) {
        return APIFactory.getApiInstance().addSignCom(params)
                .compose(RxHelper.handleJsonResult());
    }

    @Override
    public Observable<JsonObject> deleteSign(String signId) {
        // Only the sign id comes from the caller, and the user id is always the signed-in user's.
        return APIFactory.getApiInstance().delSign(AppHolder.getInstance().user.getUserId(), signId)
                .compose(RxHelper.handleJsonResult());
    }

    @Override
    public Observable<NearbyUser> getDetail(String userId, String signId) {
        // Unlike deleteSign, the user id here is supplied by the caller rather than read from the
        // app holder.
        return APIFactory.getApiInstance().getSignInDetail(userId, signId).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<JsonObject> zan(String id, int status) {
        // The fixed "6" is the same value that SChildCommentModelImpl sends for its sign type, so
        // likes from either model carry the same code.
        return APIFactory.getApiInstance().addZan(AppHolder.getInstance().user.getUserId(), id, status, "6").compose(RxHelper.handleJsonResult());
    }
}
