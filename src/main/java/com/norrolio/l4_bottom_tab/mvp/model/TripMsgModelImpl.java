/*
 * Pages through trip messages from the user news list endpoint, with the caller's params and page
 * index.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;
import com.norrolio.l4_bottom_tab.mvp.contract.TripMsgContract;

import io.reactivex.Observable;

import java.util.Map;

public class TripMsgModelImpl implements TripMsgContract.Model {
    @Override
    public Observable<? extends IPageModel<TripMessage>> loadData(Map<String, Object> params, int index) {
        // The third argument is fixed at 20, and items arrive typed as TripMessage after the
        // shared handler.
        return APIFactory.getApiInstance().userNewsList(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
