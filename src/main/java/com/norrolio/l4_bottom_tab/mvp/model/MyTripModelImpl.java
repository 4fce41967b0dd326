/*
 * Retrieves the user's travel notes a page at a time from getMyTripList with the caller's params,
 * the page index and a fixed size of 20, applying RxHelper.handleResult; the other-user trip model
 * calls the same request.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.mvp.contract.MyTripContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的游记界面 Model实现层
 */
public class MyTripModelImpl implements MyTripContract.Model {

    @Override
    public Observable<? extends IPageModel<MyTrip>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getMyTripList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<MyTrip>>handleResult());
    }
}
