/*
 * Loads the user's saved items for one of three tabs chosen by setType: scenic spots, activities
 * or strategies, each from its own endpoint with a page size of 20. Every branch maps its typed
 * page to IPageModel<Object> so the one loadData signature can serve all tabs. The type field is
 * read only when loadData builds the Observable, so setType has to be called before loading any
 * tab other than 0.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCollectionContract;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 我的收藏界面 Model实现层
 */
public class MyCollectionModelImpl implements MyCollectionContract.Model {

    /**
     * Defaults to 0, so without a setType call loadData returns the scenic-spot list.
     */
    private int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<? extends IPageModel<Object>> loadData(Map<String, Object> params, int pageIndex) {
        Observable<? extends IPageModel<Object>> observable = null;
        // A type other than 0, 1 or 2 matches no case, and loadData then returns null instead of
        // an Observable.
        switch (type) {
            case 0:
                //收藏景点
                observable = APIFactory.getApiInstance()
                        .myCollScenic(params, pageIndex, 20)
                        .compose(RxHelper.<PageModel<Scenic>>handleResult())
                        .map(new Function<PageModel<Scenic>, IPageModel<Object>>() {
                            @Override
                            public IPageModel<Object> apply(@NonNull PageModel<Scenic> collectionScenicPageModel)
                                    throws Exception {
                                // The cast goes through the wildcard IPageModel<?> because Java
                                // generics are invariant: a direct cast from PageModel<Scenic> to
                                // IPageModel<Object> does not compile, while the two-step cast
                                // compiles as an unchecked cast and leaves the items as Scenic
                                // objects at run time.
                                return (IPageModel<Object>) (IPageModel<?>) collectionScenicPageModel;
                            }
                        });
                break;
            case 1:
                //收藏活动
                observable = APIFactory.getApiInstance()
                        .myCollAct(params, pageIndex, 20)
                        .compose(RxHelper.<PageModel<NearbyAct>>handleResult())
                        .map(new Function<PageModel<NearbyAct>, IPageModel<Object>>() {
                            @Override
                            public IPageModel<Object> apply(@NonNull PageModel<NearbyAct> collectionActivePageModel) throws Exception {
                                return (IPageModel<Object>) (IPageModel<?>) collectionActivePageModel;
                            }
                        });
                break;
            case 2:
                //收藏攻略
                observable = APIFactory.getApiInstance()
                        .myRaidersList(params, pageIndex, 20)
                        .compose(RxHelper.<PageModel<Strategy>>handleResult())
                        .map(new Function<PageModel<Strategy>, IPageModel<Object>>() {
                            @Override
                            public IPageModel<Object> apply(@NonNull PageModel<Strategy> collectionTipPageModel)
                                    throws Exception {
                                return (IPageModel<Object>) (IPageModel<?>) collectionTipPageModel;
                            }
                        });
                break;
        }
        return observable;
    }
}
