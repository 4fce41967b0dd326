/*
 * Pages through a list of users whose source is picked by setType: type 1 reads userFollowList and
 * any other value reads getTourPalList, both 20 per page and both yielding NearbyUser pages.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.mvp.contract.NearbyUserListContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 附近游会列表 Model实现层
 */
public class NearbyUserListModelImpl implements NearbyUserListContract.Model{

    /**
     * Defaults to 0, which selects getTourPalList until setType(1) is called; the value is read
     * each time loadData runs.
     */
    private int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<? extends IPageModel<NearbyUser>> loadData(Map<String, Object> params, int pageIndex) {
        if (type == 1){
            return APIFactory.getApiInstance()
                    .userFollowList(params, pageIndex, 20)
                    .compose(RxHelper.<PageModel<NearbyUser>>handleResult());
        } else {
            return APIFactory.getApiInstance()
                    .getTourPalList(params, pageIndex, 20)
                    .compose(RxHelper.<PageModel<NearbyUser>>handleResult());
        }
    }
}
