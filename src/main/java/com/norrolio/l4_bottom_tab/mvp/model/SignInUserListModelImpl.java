/*
 * Pages through the list of users signed in at a spot, passing the params and page index on to the
 * API.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.mvp.contract.SignInUserListContract;

import io.reactivex.Observable;

import java.util.Map;

public class SignInUserListModelImpl implements SignInUserListContract.Model{
    @Override
    public Observable<? extends IPageModel<NearbyUser>> loadData(Map<String, Object> params, int index) {
        // This makes the same call with the same arguments as SpotSignModelImpl.loadData, so
        // identical params give identical pages.
        return APIFactory.getApiInstance().getSpotSignList(params, index, 20).compose(RxHelper.handleResult());
    }
}
