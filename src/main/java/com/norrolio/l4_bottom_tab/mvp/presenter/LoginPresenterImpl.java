/*
 * Signs a user in either with account and password or through a QQ, WeChat or Weibo account. Both
 * paths finish the same way: the user is stored in AppHolder, a LoginEvent is posted on Arad.bus,
 * and getJWD sends the user's location to the server. specialLogin hands off to LoginUtil, whose
 * result returns through loginListener. That result becomes a platform identifier, which
 * loginWithToken exchanges with the server. onStart caches a location that login() sends along
 * with the credentials.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.Base64Coder;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_shareutil.LoginUtil;
import com.norrolio.l2_shareutil.login.LoginListener;
import com.norrolio.l2_shareutil.login.LoginResult;
import com.norrolio.l2_shareutil.login.result.WxUser;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.mvp.contract.LoginContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.signIn.ForgetPswActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class LoginPresenterImpl extends LoginContract.Presenter {

    /**
     * These hold the latitude and longitude from onStart's location request. If login() runs
     * before that location arrives, both are still null when passed to the model.
     */
    private Double mapx;
    private Double mapy;

    @Override
    public void onStart() {
        super.onStart();

        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(BDLocation value) {
                        mapx = value.getLatitude();
                        mapy = value.getLongitude();
                    }
                });
    }

    @Override
    public void login(final String account, final String psw) {
        mView.showProgress();
        mModel.login(account, psw, mapx, mapy)
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();

                        e.printStackTrace();
                        // An AradException's message goes to the view, and any other failure gets
                        // a fixed text.
                        if (e instanceof AradException) {
                            mView.loginFailure(e.getMessage());
                        } else {
                            mView.loginFailure("请检查网络");
                        }
                    }

                    @Override
                    public void onNext(User value) {
                        mView.hideProgress();

                        mView.loginSuccess();

                        Arad.preferences.putString("name", account)
                                .putString("password", Base64Coder.encodeString(psw))
                                .flush();

                        // The user is stored before LoginEvent is posted, so any subscriber
                        // handling the event already finds it in AppHolder.
                        AppHolder.getInstance().setUser(value);
                        Arad.bus.post(new EventModel.LoginEvent(value));

                        // Location reporting starts only after sign-in succeeds, because it needs
                        // the user id that the server returns.
                        getJWD(value.getUserId());
                    }
                });
    }

    @Override
    public void specialLogin(String type) {
        mView.showProgress();
        // The type string is mapped to LoginUtil's platform code: "1" to 1, "2" to 3 and "3" to 5.
        // loginListener maps the code back. For example, "2" becomes 3, then onWxLoginSuccess
        // calls loginWithToken("2", unionid).
        switch (type) {
            case "1":
                // QQ
                LoginUtil.login(mContext, 1, loginListener);
                break;

            case "2":
                // 微信
                LoginUtil.login(mContext, 3, loginListener);
                break;

            case "3":
                // 微博
                LoginUtil.login(mContext, 5, loginListener);
                break;
        }
    }


    private LoginListener loginListener = new LoginListener() {

        @Override
        public void loginSuccess(LoginResult result) {
            switch (result.getPlatform()) {
                case 1:
                    onQqLoginSuccess(result);
                    break;

                case 3:
                    onWxLoginSuccess(result);
                    break;

                case 5:
                    onWeiboLoginSuccess(result);
                    break;
            }
        }

        @Override
        public void loginFailure(Exception e) {
            // LoginUtil failures and cancellations hide progress here, because no server request
            // follows them.
            mView.hideProgress();
            MessageUtils.showShortToast(mContext, "第三方登陆失败");
            e.printStackTrace();
        }

        @Override
        public void loginCancel() {
            mView.hideProgress();
            MessageUtils.showShortToast(mContext, "第三方登陆取消");
        }
    };

    private void onQqLoginSuccess(LoginResult result) {
        // Each platform supplies a different identifier: QQ its open id, WeChat the union id from
        // WxUser, and Weibo its access token.
        String token = result.getUserInfo().getOpenId();
        loginWithToken("1", token);
    }

    private void onWxLoginSuccess(LoginResult result) {
        // This cast requires that platform 3 always returns a WxUser; any other user-info type
        // would throw ClassCastException.
        String token = ((WxUser) result.getUserInfo()).getUnionid();
        loginWithToken("2", token);
    }

    private void onWeiboLoginSuccess(LoginResult result) {
        String token = result.getToken().getAccessToken();
        loginWithToken("3", token);
    }

    /**
     * 根据第三方账号标识登录
     *
     * @param type  "1" qq, "2" wx, "3" weibo
     * @param token 第三方账号标识
     */
    private void loginWithToken(final String type, final String token) {
        mView.showProgress();

        APIFactory.getApiInstance()
                .specialLogin(type, token)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();

                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(mContext, e.getMessage());

                            // Error code "501" shows the server's message and also opens
                            // ForgetPswActivity, carrying the same type and token as extras.
                            if (TextUtils.equals(((AradException) e).getError_code(), "501")) {
                                Intent i = new Intent(mContext, ForgetPswActivity.class);
                                i.putExtra("type", type);
                                i.putExtra("token", token);
                                mContext.startActivity(i);
                            }
                        } else {
                            MessageUtils.showShortToast(mContext, "请检查网络");
                        }
                    }

                    @Override
                    public void onNext(User value) {
                        mView.hideProgress();

                        // On this path the platform token and type are saved in preferences,
                        // whereas login() saves the account and encoded password.
                        Arad.preferences.putString("hjadksda", token)
                                .putString("dhaiisd", type)
                                .flush();

                        AppHolder.getInstance().setUser(value);
                        Arad.bus.post(new EventModel.LoginEvent(value));

                        getJWD(value.getUserId());
                    }
                });
    }

    private void getJWD(final String userId) {
        // This requests a fresh location rather than reusing mapx and mapy. switchMap disposes an
        // in-flight report whenever a newer location arrives.
        LocationManager.getInstance().getLocation(1)
                .switchMap(new Function<BDLocation, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull BDLocation bdLocation) throws Exception {
                        // A location that fails verifyLocation maps to an empty stream, so nothing
                        // is sent for it.
                        if (LocationManager.verifyLocation(bdLocation)) {
                            return APIFactory.getApiInstance()
                                    .getJWD(userId, bdLocation.getLatitude(), bdLocation.getLongitude());
                        }

                        return Observable.empty();
                    }
                })
                .subscribe(new SimpleObserver<JsonObject>() {
                    // Errors are swallowed here, so the outcome of the report never reaches the
                    // view.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
