/*
 * Requests paged scenic number lists, passing the caller's params and page index on to the API
 * unchanged.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ScenicNumber;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicNumContract;

import io.reactivex.Observable;

import java.util.Map;

public class ScenicNumModelImpl implements ScenicNumContract.Model{
    @Override
    public Observable<? extends IPageModel<ScenicNumber>> loadData(Map<String, Object> params, int index) {
        // The constant 20 is fixed here, so successive requests differ only in params and index.
        return APIFactory.getApiInstance().getScenicNumbers(params, index, 20).compose(RxHelper.handleResult());
    }
}
