/*
 * Fetches one page of complaint records through compList, forwarding the caller's params and page
 * index with a fixed page size of 20 and running the result through RxHelper.handleResult before
 * it reaches the presenter as an IPageModel.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ComplaintNum;
import com.norrolio.l4_bottom_tab.mvp.contract.ComplaintNumContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 人员投诉界面 Model实现层
 */
public class ComplaintNumModelImpl implements ComplaintNumContract.Model{

    @Override
    public Observable<? extends IPageModel<ComplaintNum>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .compList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<ComplaintNum>>handleResult());
    }
}
