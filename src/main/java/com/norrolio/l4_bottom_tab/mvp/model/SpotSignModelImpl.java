/*
 * Pages through a spot's sign-in list of nearby users, forwarding the caller's params and page
 * index.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.mvp.contract.SpotSignContract;

import io.reactivex.Observable;

import java.util.Map;

public class SpotSignModelImpl implements SpotSignContract.Model{
    @Override
    public Observable<? extends IPageModel<NearbyUser>> loadData(Map<String, Object> params, int index) {
        // This matches SignInUserListModelImpl exactly, including the fixed third argument of 20.
        return APIFactory.getApiInstance().getSpotSignList(params, index, 20).compose(RxHelper.handleResult());
    }
}
