/*
 * Defines the model, view and presenter roles for adding a comment to a scenic spot. The presenter
 * loads labels for a scenic id and publishes a comment map together with local picture paths. The
 * model supplies label, publish and picture-upload streams. The view hears of loaded labels, or of
 * a publish success or failure with a message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import android.support.v4.util.Pair;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddScenicCommentContract {

    interface Model extends BaseModel {
        Observable<List<LabelItem>> getLabel(int scenic_id);

        Observable<JsonObject> publish(int scenic_id, Map<String, Object> params);

        Observable<Pair<String, String>> uploadPictures(List<String> pictures);
    }

    interface View extends BaseView {
        void onLoadLabelComplete(List<LabelItem> labelList);

        void publishSuccess(JsonObject json);

        void publishFailure(String returnMsg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadLabel(int scenic_id);

        public abstract void publish(int scenic_id, Map<String, Object> commentMap, List<String> pictures);
    }
}
