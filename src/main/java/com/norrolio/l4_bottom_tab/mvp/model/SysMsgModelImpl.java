/*
 * Pages through system messages from the push list endpoint, with the caller's params and page
 * index.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;
import com.norrolio.l4_bottom_tab.mvp.contract.SysMsgContract;

import io.reactivex.Observable;

import java.util.Map;

public class SysMsgModelImpl implements SysMsgContract.Model{
    @Override
    public Observable<? extends IPageModel<PushListBean>> loadData(Map<String, Object> params, int index) {
        // The constant 20 is set here, and the result is unwrapped by the shared handler before it
        // reaches the caller.
        return APIFactory.getApiInstance().pushList(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
