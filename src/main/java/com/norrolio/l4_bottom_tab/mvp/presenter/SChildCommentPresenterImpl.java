/*
 * Presenter for a child comment thread that sends likes and new comments. Both requests show
 * progress, register with mRxManage, and hide progress before calling a success or failure
 * callback on mView. Failures print the stack trace and pass on the server's message for
 * AradException. Anything else becomes a fixed prompt to check the network, so the view always
 * receives text to show.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.arad.error.AradException;
import com.norrolio.l4_bottom_tab.mvp.contract.SChildCommentContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SChildCommentPresenterImpl extends SChildCommentContract.Presenter {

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
}
