/*
 * Sends a follow request between two users. On success it refreshes the view's list and announces
 * the change on Arad.bus.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.mvp.contract.MyAandFContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class MyAandFPresentImpl extends MyAandFContract.Presenter {
    /**
     * There is no onError override, so on failure the list is not refreshed and no event is
     * posted.
     */
    @Override
    public void userFollow(String userId, String useOthersId, String type) {
        mModel.userFollow(userId, useOthersId, type)
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }


                    @Override
                    public void onNext(JsonObject value) {
                        //成功
                        mView.refreshList();

                        // The event is posted after the view's own refresh, so other subscribers
                        // on Arad.bus can react to the follow change too.
                        Arad.bus.post(new EventModel.FollowUserEvent());
                    }
                });
    }
}
