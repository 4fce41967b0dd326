/*
 * Presenter for a news comment list that sends like toggles and new comments through mModel and
 * reports progress and results to mView. Each request shows a progress indicator first and
 * registers its subscription with the inherited mRxManage. It hides the indicator on either
 * success or error. Both requests take the user id from the signed-in user held by AppHolder, so a
 * user must be set before either method runs.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.norrolio.l4_bottom_tab.mvp.contract.NewsCommentsContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class NewsCommentsPresenterImpl extends NewsCommentsContract.Presenter {
    @Override
    public void dianzan(final NewsComment comment, final int position) {
        mView.showProgress();
        mModel.dianzan(AppHolder.getInstance().user.getUserId(),
                comment.getComId(), comment.getIsZambia() + 1)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        // Flips the flag between 0 and 1 (0 becomes 1, 1 becomes 0) and redraws
                        // only the row at position, so the other rows stay as they are.
                        comment.setIsZambia(1-comment.getIsZambia());
                        mView.refreshItem(position);
                    }
                });
    }


    @Override
    public void addComment(String newsId, String msg) {
        mView.showProgress();
        mModel.addComment(AppHolder.getInstance().user.getUserId(), newsId, msg)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        mView.addCommentSuccess(jsonObject);
                    }
                });
    }
}
