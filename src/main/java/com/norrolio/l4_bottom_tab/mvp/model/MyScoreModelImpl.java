/*
 * Fetches one page of the user's score records from getMyScore, passing the caller's params and
 * page index with a fixed size of 20, and applies RxHelper.handleResult before returning the page
 * as an IPageModel.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyScore;
import com.norrolio.l4_bottom_tab.mvp.contract.MyScoreContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的积分界面 Model实现层
 */
public class MyScoreModelImpl implements MyScoreContract.Model {

    @Override
    public Observable<? extends IPageModel<MyScore>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getMyScore(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<MyScore>>handleResult());
    }
}
