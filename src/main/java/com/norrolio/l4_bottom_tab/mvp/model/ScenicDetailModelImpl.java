/*
 * Fetches one scenic spot's details and pages through its comments. Both results pass through the
 * shared result handler before the observable is returned.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicDetailContract;

import io.reactivex.Observable;

import java.util.Map;

public class ScenicDetailModelImpl implements ScenicDetailContract.Model{
    @Override
    public Observable<? extends IPageModel<ScenicComment>> loadData(Map<String, Object> params, int index) {
        // Only the params and the page index come from the caller. The third argument is fixed at
        // 20.
        return APIFactory.getApiInstance().getScenicComList(params, index, 20)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<Scenic> getScenicData(String scenicId, String userId) {
        // The user id is sent along with the spot id, and the result is a single Scenic rather
        // than a page.
        return APIFactory.getApiInstance().getScenicView(scenicId, userId).compose(RxHelper.handleResult());
    }
}
