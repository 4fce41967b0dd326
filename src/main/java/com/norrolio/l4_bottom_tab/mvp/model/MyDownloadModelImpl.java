/*
 * Lists downloaded strategies for the download screen by reusing myRaidersList with a page size of
 * 20 and erasing the item type to IPageModel<Object>. Whether any request is made depends on the
 * type field set through setType.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.mvp.contract.MyDownloadContract;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 我的下载界面 Model实现层
 */
public class MyDownloadModelImpl implements MyDownloadContract.Model {

    /**
     * Left at its default 0, loadData returns null; a non-zero value is needed before the first
     * load.
     */
    private int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<? extends IPageModel<Object>> loadData(Map<String, Object> params, int pageIndex) {
        // Any non-zero type takes the same request; the ternary's null arm means callers must
        // check for null when type is 0.
        return type == 0 ? null : APIFactory.getApiInstance()
                .myRaidersList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<Strategy>>handleResult())
                .map(new Function<PageModel<Strategy>, IPageModel<Object>>() {
                    @Override
                    public IPageModel<Object> apply(@NonNull PageModel<Strategy> collectionTipPageModel)
                            throws Exception {
                        return (IPageModel<Object>) (IPageModel<?>) collectionTipPageModel;
                    }
                });
    }
}
