/*
 * Offers two login routes: one sends account, password and map coordinates to login, the other
 * sends a type and token to specialLogin; both pass through RxHelper.handleResult and yield a
 * User.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModelImpl implements LoginContract.Model{

    @Override
    public Observable<User> login(String account, String psw, Double mapx, Double mapy) {
        return APIFactory.getApiInstance()
                .login(account, psw, mapx, mapy)
                .compose(RxHelper.<User>handleResult());
    }

    @Override
    public Observable<User> login(String type, String token) {
        return APIFactory.getApiInstance()
                .specialLogin(type, token)
                .compose(RxHelper.<User>handleResult());
    }

}
