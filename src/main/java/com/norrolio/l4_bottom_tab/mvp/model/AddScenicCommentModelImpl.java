/*
 * Supplies the data calls of the add-comment screen as RxJava Observables: a label list for a
 * given type, picture uploads handed straight to UploadUtil, and publishing the finished comment.
 * publish chooses one of three endpoints from its type argument, so the type passed there decides
 * where the same params map is sent.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import android.support.v4.util.Pair;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.mvp.contract.AddScenicCommentContract;
import com.norrolio.l4_bottom_tab.util.UploadUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 添加景区评论页面 Model实现层
 */
public class AddScenicCommentModelImpl implements AddScenicCommentContract.Model{

    @Override
    public Observable<List<LabelItem>> getLabel(int type) {
        return APIFactory.getApiInstance()
                .getLabelList(type)
                .compose(RxHelper.<List<LabelItem>>handleResult());
    }

    @Override
    public Observable<Pair<String, String>> uploadPictures(List<String> paths){
        return UploadUtil.uploadPictures(paths);
    }

    @Override
    public Observable<JsonObject> publish(int type, Map<String, Object> params){
        Observable<JsonObject> observable;
        //0 景点  1卫生间  其他 addSignCom
        if (type == 0){
            observable = APIFactory.getApiInstance().addComment(params);
        } else if (type == 1){
            observable = APIFactory.getApiInstance().addToiletCom(params);
        } else {
            observable = APIFactory.getApiInstance().addSignCom(params);
        }

        // Every branch ends in the same handleJsonResult transformer, so callers get one result
        // shape whichever endpoint the type chose, including negative or unexpected values that
        // fall to addSignCom.
        return observable.compose(RxHelper.<JsonObject>handleJsonResult());
    }

}
