/*
 * Requests the convenience service list from getServiceList, which takes no arguments, and applies
 * RxHelper.handleResult so subscribers receive a ServiceResponse.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.mvp.contract.ConvenienceContract;

import io.reactivex.Observable;

/**
 * 便民服务 Model实现层
 */
public class ConvenienceModelImpl implements ConvenienceContract.Model{

    @Override
    public Observable<ServiceResponse> getServiceList() {
        return APIFactory.getApiInstance()
                .getServiceList()
                .compose(RxHelper.<ServiceResponse>handleResult());
    }
}
