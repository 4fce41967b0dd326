/*
 * Declares a publish flow that is not list based, on the plain BaseModel, BaseView and
 * BasePresenter types; it ends in publishSuccess with a JsonObject or publishFailure with a
 * message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import android.support.v4.util.Pair;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

public interface ScenicSignInContract {

    interface Model extends BaseModel {

        /**
         * Turns the list of picture paths into a stream of String pairs.
         */
        Observable<Pair<String, String>> uploadPictures(List<String> picPaths);
    }

    interface View extends BaseView {


        void publishSuccess(JsonObject data);

        void publishFailure(String error);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void publish(String content, List<String> photos, String userId, String scenicId);

    }
}
