/*
 * Presenter for a sign-in detail page. It loads the record for the signed-in user and sends likes
 * and comments on it. Each request shows progress first and registers its subscription with
 * mRxManage. Like and comment failures print the stack trace and reach the view as the server's
 * message or a network prompt. A failed detail load only hides progress and then defers to
 * SimpleObserver's own error handling.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.arad.error.AradException;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.mvp.contract.SignInDetailContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * SignInDetailContract的实现类
 */

public class SignInDetailPresenterImpl extends SignInDetailContract.Presenter {
    @Override
    public void zan(String comId, int status) {
        mView.showProgress();
        mModel.zan(comId, status)
            .subscribe(new SimpleObserver<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.hideProgress();
                    if (e instanceof AradException) {
                        mView.onZanFailure(e.getMessage());
                    } else {
                        mView.onZanFailure("请检查网络");
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mRxManage.add(d);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    mView.hideProgress();
                    mView.onZanSuccess(jsonObject);
                }
            });
    }

    @Override
    public void addComment(Map<String, Object> params) {
        mView.showProgress();
        mModel.addComment(params)
            .subscribe(new SimpleObserver<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.hideProgress();
                    if (e instanceof AradException) {
                        mView.onAddCommentFailure(e.getMessage());
                    } else {
                        mView.onAddCommentFailure("请检查网络");
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mRxManage.add(d);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    mView.hideProgress();
                    mView.onAddCommentSuccess(jsonObject);
                }
            });
    }

    @Override
    public void loadDetail(String signId) {
        mView.showProgress();
        mModel.getDetail(AppHolder.getInstance().user.getUserId(), signId)
            .subscribe(new SimpleObserver<NearbyUser>() {
                @Override
                public void onError(Throwable e) {
                    // Progress is hidden before the shared error handling runs, so the indicator
                    // never stays up after a failure.
                    mView.hideProgress();
                    super.onError(e);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mRxManage.add(d);
                }

                @Override
                public void onNext(NearbyUser nearbyUser) {
                    mView.hideProgress();
                    mView.onLoadDetailComplete(nearbyUser);
                }
            });
    }

    @Override
    public void delete(String signId) {

    }
}
