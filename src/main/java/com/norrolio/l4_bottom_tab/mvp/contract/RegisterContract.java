/*
 * Defines the registration roles. Plain registration takes a name, password, message type, phone
 * number and code, and returns a raw JSON stream. Registration for a third-party account also
 * takes a nickname, a third-party id, a code and a name, and returns a User. The view learns only
 * of success, or of failure with a message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface RegisterContract {

    interface Model extends BaseModel {
        Observable<JsonObject> register(String name, String password, Integer msgType, String phoneNumber, String code);

        Observable<User> specialRegister(String name, String password, String phoneNumber, String code,
                                         String nickName,int thirdId, String thirdCodem, String thirdName);
    }

    interface View extends BaseView {
        void registerSuccess();

        void registerFail(String returnMsg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void register(String name, String password,
                                      Integer msgType, String phoneNumber, String code);



        //第三方账号注册
        public abstract void specialRegister(String name, String password, String phoneNumber, String code,
                                             String nickName, int thirdId, String thirdCodem, String thirdName);
    }
}
