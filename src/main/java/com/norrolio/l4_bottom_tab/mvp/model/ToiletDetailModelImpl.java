/*
 * Pages through the comments on a toilet, passing the params and page index on to the toilet
 * comment endpoint.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletDetailContract;

import io.reactivex.Observable;

import java.util.Map;

public class ToiletDetailModelImpl implements ToiletDetailContract.Model{
    @Override
    public Observable<? extends IPageModel<ToiletComment>> loadData(Map<String, Object> params, int index) {
        // This is a different endpoint from getToiletComView, which SChildCommentModelImpl uses
        // for its toilet type.
        return APIFactory.getApiInstance().getToiletComList(params, index, 20)
                .compose(RxHelper.handleResult());
    }
}
