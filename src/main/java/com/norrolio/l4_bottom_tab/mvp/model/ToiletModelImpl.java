/*
 * Loads toilets through the seek endpoint and looks up toilets by a Bluetooth name together with
 * optional coordinates. Both results pass through the shared result handler.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import android.support.annotation.Nullable;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ToiletModelImpl implements ToiletContract.Model {
    @Override
    public Observable<? extends IPageModel<Toilet>> loadData(Map<String, Object> params, int index) {
        // This sends 200 as the third argument, where the list and map models send 20 to the same
        // endpoint.
        return APIFactory.getApiInstance().seekToilet(params, index, 200)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<Toilet>> getBtToilet(String btName, @Nullable Double myLat, @Nullable Double myLng) {
        // myLat and myLng may be null and are passed on as they are, with no default put in their
        // place.
        return APIFactory.getApiInstance().blueToilet(btName, myLat, myLng)
                .compose(RxHelper.handleResult());
    }
}
