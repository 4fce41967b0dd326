/*
 * Pages through the user's toilet history entries, passing the params and page index to the user
 * toilet list endpoint.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ToiletHistory;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletHistoryContract;

import io.reactivex.Observable;

import java.util.Map;

public class ToiletHistoryModelImpl implements ToiletHistoryContract.Model{
    @Override
    public Observable<? extends IPageModel<ToiletHistory>> loadData(Map<String, Object> params, int index) {
        // The third argument is fixed at 20, and the page model's items are typed as
        // ToiletHistory.
        return APIFactory.getApiInstance().userToiletList(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
