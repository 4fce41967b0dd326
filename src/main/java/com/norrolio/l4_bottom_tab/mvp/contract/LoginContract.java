/*
 * Defines the login roles. The model logs in by phone and password, with or without a latitude and
 * longitude, and each way yields a User stream. The presenter offers password login and
 * specialLogin from a JSON string. The view learns only of success, or of failure with a message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.l4_bottom_tab.model.bean.User;

import io.reactivex.Observable;

public interface LoginContract {

    interface Model extends BaseModel {
        /**
         * 登陆
         */
        Observable<User> login(String phone, String password);

        /**
         * 带位置信息登陆
         */
        Observable<User> login(String account, String password, Double lat, Double lon);
    }

    interface View extends BaseView {
        void loginSuccess();

        void loginFailure(String returnMsg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        //使用账户密码登陆
        public abstract void login(String phone, String password);

        public abstract void specialLogin(String jsonStr);

    }
}
