/*
 * Loads a scenic spot's details for the signed-in user and, once they arrive, starts the inherited
 * first-page load. Errors reach the view as the server's message or a network prompt. No progress
 * indicator is shown for this request.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.arad.error.AradException;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicDetailContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import io.reactivex.disposables.Disposable;

/**
 * 景点详情页的实现类
 */

public class ScenicDetailPresenterImpl extends ScenicDetailContract.Presenter {


    @Override
    public void loadScenicData(String scenicId) {
        mModel.getScenicData(scenicId, AppHolder.getInstance().user.getUserId())
            .subscribe(new SimpleObserver<Scenic>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (e instanceof AradException) {
                        mView.onLoadScenicDataError(e.getMessage());
                    } else {
                        mView.onLoadScenicDataError("请检查网络");
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    mRxManage.add(d);
                }

                @Override
                public void onNext(Scenic scenicItem) {
                    mView.onLoadScenicDataComplete(scenicItem);
                    // Called only after the spot data reaches the view, so the follow-on load
                    // never runs when the detail request fails.
                    loadDataFirst();
                }
            });
    }
}
