/*
 * Loads, likes and comments on one of three comment sources, picked by a type code that setType
 * stores and every other method reads. Type 0 uses the scenic endpoints, 1 the toilet endpoints,
 * and any other value the sign endpoints. Because each method reads the type when it is called,
 * setType must come first.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.mvp.contract.SChildCommentContract;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public class SChildCommentModelImpl implements SChildCommentContract.Model {
    /**
     * Starts at 0, so the model acts as the scenic case until setType is called.
     */
    private int type = 0;

    @Override
    public Observable<? extends IPageModel<Object>> loadData(Map<String, Object> params, int index) {
        // raw type: each branch yields a page model of a different item type
        Observable observable;
        // The branch is chosen when loadData runs, so an observable that was already returned
        // keeps its endpoint even if the type changes later.
        if (type == 0) {
            observable = APIFactory.getApiInstance().getScenicComView(params, index, 20)
                    .compose(RxHelper.handleResult());
        } else if (type == 1) {
            observable = APIFactory.getApiInstance().getToiletComView(params, index, 20)
                    .compose(RxHelper.handleResult());
        } else {
            observable = APIFactory.getApiInstance().getSignComList(params, index, 20)
                    .compose(RxHelper.handleResult());
        }
        return observable;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<JsonObject> zan(String id, int status) {
        // Any type other than 0 or 1 keeps this value: for example, 2 or -1 both send "6", 0 sends
        // "1" and 1 sends "3".
        String ty = "6";
        if (type == 0) {
            ty = "1";
        } else if (type == 1) {
            ty = "3";
        }
        return APIFactory.getApiInstance()
                .addZan(AppHolder.getInstance().user.getUserId(), id, status, ty)
                .compose(RxHelper.handleJsonResult());
    }

    @Override
    public Observable<JsonObject> addComment(Map<String, Object> params) {
        // This uses the same three-way split as loadData: addComment, addToiletCom, or addSignCom
        // for any other type.
        return type == 0 ? APIFactory.getApiInstance().addComment(params).compose(RxHelper.handleJsonResult())
                :
                type == 1 ? APIFactory.getApiInstance().addToiletCom(params).compose(RxHelper.handleJsonResult()) :
                        APIFactory.getApiInstance().addSignCom(params).compose(RxHelper.handleJsonResult());
    }
}
