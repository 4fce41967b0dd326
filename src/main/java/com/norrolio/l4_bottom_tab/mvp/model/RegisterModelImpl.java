/*
 * Sends two kinds of registration: register posts mobile, password, sex, head portrait and code
 * and returns a JsonObject, while specialRegister also sends a type, token and name and returns a
 * User. Both pass their reply through RxHelper.handleResult.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.RegisterContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * 注册 Model实现层
 */
public class RegisterModelImpl implements RegisterContract.Model{

    @Override
    public Observable<JsonObject> register(String mobile, String password, Integer sex, String headPortrait, String code) {
        return APIFactory.getApiInstance()
                .register(mobile, password, sex, headPortrait, code)
                .compose(RxHelper.<JsonObject>handleResult());
    }

    /**
     * sex is a primitive int here but a nullable Integer in register, so specialRegister cannot
     * pass a missing value.
     */
    @Override
    public Observable<User> specialRegister(String type, String token,String name, String mobile, String password,
                                            int sex, String headPortrait, String code) {
        return APIFactory.getApiInstance()
                .specialRegister(type, token, name, mobile, password, sex, headPortrait, code)
                .compose(RxHelper.<User>handleResult());
    }
}
