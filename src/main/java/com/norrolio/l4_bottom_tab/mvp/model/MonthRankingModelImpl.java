/*
 * Loads the monthly scenic ranking 20 items at a time; the params map is accepted for the paging
 * contract but not sent, since getMonthRanking only takes the page index and size. After
 * handleResult, a map step stamps ranks onto the first page.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.mvp.contract.MonthRankingContract;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * 月排行榜界面 Model实现层
 */
public class MonthRankingModelImpl implements MonthRankingContract.Model{

    @Override
    public Observable<? extends IPageModel<Scenic>> loadData(Map<String, Object> params, final int pageIndex) {
        return APIFactory.getApiInstance()
                .getMonthRanking(pageIndex, 20)
                .compose(RxHelper.<PageModel<Scenic>>handleResult())
                .map(new Function<PageModel<Scenic>, IPageModel<Scenic>>() {

                    @Override
                    public IPageModel<Scenic> apply(@NonNull PageModel<Scenic> pageModel) throws Exception {
                        // Only page 1 is ranked, and only its first three items, numbered 1 to 3
                        // in list order; with two items they get 1 and 2, and later pages are left
                        // untouched. The list is changed in place and the same page object is
                        // returned.
                        if (pageIndex == 1){
                            List<Scenic> scenicList = pageModel.dataList;
                            if (scenicList != null && !scenicList.isEmpty()){
                                int limit = Math.min(3, scenicList.size());
                                for (int i = 0; i < limit; i++){
                                    scenicList.get(i).setRanking(i + 1);
                                }
                            }
                        }
                        return pageModel;
                    }
                });
    }
}
