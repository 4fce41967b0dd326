/*
 * Loads the service list into the view and registers the subscription with mRxManage. Progress is
 * hidden only when the stream completes or fails, not once per delivered item.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.mvp.contract.ConvenienceContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class ConveniencePresenterImpl extends ConvenienceContract.Presenter {


    @Override
    public void loadServiceList() {
        mView.showProgress();
        mModel.getServiceList()
                .subscribe(new SimpleObserver<ServiceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.contentLoadingError();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                        mView.contentLoadingComplete();
                    }

                    @Override
                    public void onNext(ServiceResponse value) {
                        // This may run more than once if the model emits several responses, and
                        // progress stays visible throughout.
                        mView.onLoadServiceListComplete(value);
                    }
                });

    }
}
