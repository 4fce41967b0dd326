/*
 * Pages through toilets for a list view by calling the seek endpoint with the caller's params and
 * page index.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletListContract;

import io.reactivex.Observable;

import java.util.Map;

public class ToiletListModelImpl implements ToiletListContract.Model{
    @Override
    public Observable<? extends IPageModel<Toilet>> loadData(Map<String, Object> params, int index) {
        // This shares seekToilet with ToiletMapModelImpl and ToiletModelImpl, but sends 20 where
        // ToiletModelImpl sends 200.
        return APIFactory.getApiInstance().seekToilet(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
