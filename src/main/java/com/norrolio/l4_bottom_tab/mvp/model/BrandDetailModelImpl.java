/*
 * Loads one page of scenic spots for the brand detail list by passing the caller's filter map and
 * page index to getScenicList with a fixed page size of 20, then applying RxHelper.handleResult to
 * the response.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.mvp.contract.BrandDetailContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 品牌馆详情页面 Model实现层
 */
public class BrandDetailModelImpl implements BrandDetailContract.Model{

    @Override
    public Observable<? extends IPageModel<Scenic>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getScenicList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<Scenic>>handleResult());
    }
}
