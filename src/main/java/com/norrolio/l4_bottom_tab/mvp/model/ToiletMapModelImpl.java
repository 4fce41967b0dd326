/*
 * Pages through toilets for a map view using the same seek endpoint as the list view.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletMapContract;

import io.reactivex.Observable;

import java.util.Map;

public class ToiletMapModelImpl implements ToiletMapContract.Model {
    @Override
    public Observable<? extends IPageModel<Toilet>> loadData(Map<String, Object> params, int index) {
        // This call is identical to ToiletListModelImpl.loadData, so the map and the list receive
        // the same pages for the same params.
        return APIFactory.getApiInstance().seekToilet(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
