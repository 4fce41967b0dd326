/*
 * Registers a new account, either by phone with a verification code or through a third-party
 * token, and then reports the user's location. Each flow first uploads the avatar with UploadUtil
 * and passes the second value of the returned pair into the model's register call. On success it
 * tells the view and posts an event on Arad.bus. getJWD then fetches a location and, if it passes
 * LocationManager.verifyLocation, sends its latitude and longitude for the new user id.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.support.v4.util.Pair;

import com.baidu.location.BDLocation;
import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.RegisterContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JsonHelper;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.norrolio.l4_bottom_tab.util.UploadUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class RegisterPresenterImpl extends RegisterContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Chained so the account request starts only after the avatar upload emits. If the upload
     * fails, no registration is sent and onError hides the progress.
     */
    @Override
    public void register(final String phone, final String psw, final Integer gender,
                         String avatarPath, final String verifyCode) {
        mView.showProgress();
        UploadUtil.uploadPicture(avatarPath)
                .flatMap(new Function<Pair<String, String>, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull Pair<String, String> pair) throws Exception {
                        return mModel.register(phone, psw, gender, pair.second, verifyCode);
                    }
                })
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        mView.hideProgress();
                        mView.registerSuccess();
                        // Posts the phone and password so a listener can sign in with them. This
                        // flow stores no user in AppHolder itself.
                        Arad.bus.post(new EventModel.RegisterEvent(phone, psw));
                        // The new user id is read from the response's userId field before the
                        // location is reported.
                        getJWD(JsonHelper.from(jsonObject).getString("userId"));
                    }
                });
    }

    @Override
    public void specialRegister(final String type, final String token, final String name,
                                final String phone, final String psw, final int gender,
                                String avatarPath, final String code) {
        mView.showProgress();

        UploadUtil.uploadPicture(avatarPath)
                .flatMap(new Function<Pair<String, String>, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(@NonNull Pair<String, String> pair) throws Exception {
                        return mModel.specialRegister(type, token, name, phone, psw, gender, pair.second, code);
                    }
                })
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    // The third-party path receives a full User. It is stored in AppHolder and
                    // announced as a login at once, unlike the phone path.
                    @Override
                    public void onNext(User user) {
                        mView.hideProgress();
                        mView.registerSuccess();
                        AppHolder.getInstance().setUser(user);
                        Arad.bus.post(new EventModel.LoginEvent(user));
                        getJWD(user.getUserId());
                    }
                });
    }

    /**
     * Location report that runs after registration without touching the view. The empty onError
     * swallows every error, so a location failure never reaches the user.
     */
    private void getJWD(final String userId) {
        LocationManager.getInstance().getLocation(1)
                .switchMap(new Function<BDLocation, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull BDLocation bdLocation) throws Exception {
                        return LocationManager.verifyLocation(bdLocation) ?
                                APIFactory.getApiInstance().getJWD(userId, bdLocation.getLatitude(), bdLocation.getLongitude())
                                : Observable.<JsonObject>empty();
                    }
                })
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}
