/*
 * Pages through strategy entries, passing the caller's params and page index to the API and the
 * result through the shared handler.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.mvp.contract.StrategyContract;

import io.reactivex.Observable;

import java.util.Map;

public class StrategyModelImpl implements StrategyContract.Model{
    @Override
    public Observable<? extends IPageModel<Strategy>> loadData(Map<String, Object> params, int index) {
        // The third argument is fixed at 20, so callers control only the filters and which page is
        // fetched.
        return APIFactory.getApiInstance().getStrategyList(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
