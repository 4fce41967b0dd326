/*
 * Deletes one of the signed-in user's comments and then tells the view which list position to
 * remove.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyCommentContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class MyCommentPresentImpl extends MyCommentContract.Presenter {

    @Override
    public void delCom(final int pos, String id, String type) {
        mView.showProgress();
        // A signed-in user is required: if AppHolder's user is null, this throws before any
        // request is made.
        mModel.delCom(AppHolder.getInstance().user.getUserId(), id, type)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first and progress is then hidden; delSuccess is
                        // never called, so the row stays.
                        super.onError(e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        mView.hideProgress();
                        // pos is not sent to the server; it is only echoed back so the view knows
                        // which row to drop.
                        mView.delSuccess(pos);
                    }
                });
    }
}
