/*
 * Splash screen that merges three streams: fetching init data, logging in from saved credentials,
 * and a 2000 ms logo animation. It navigates only once all three have completed. Emitted User and
 * InitData values are stored in AppHolder. Each network stream turns errors into an empty bean so
 * that a failed request still lets the merge complete. The "asfaagdse" flag, which stays true
 * until GuideActivity sets it false, then picks the guide or the main screen.
 */
package com.norrolio.l4_bottom_tab.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.Base64Coder;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.InitData;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Arrays;

public class StartActivity extends Activity {

    private View logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_start);

        logo = findViewById(R.id.img_logo);

        business();
    }

    private void business() {
        // merge completes only after every source completes. The animation therefore sets a
        // minimum splash time of about 2000 ms even when the network is fast, while a slow request
        // stretches it.
        Observable.merge(Arrays.asList(getInitData()
                , login()
                , playAnim()
        )).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                // The flag defaults to true, so when it has never been written the user goes to
                // GuideActivity; once GuideActivity stores false, launches go straight to
                // MainActivity.
                if (Arad.preferences.getBoolean("asfaagdse", true)) {
                    Intent intent = new Intent(StartActivity.this, GuideActivity.class);
                    StartActivity.this.startActivity(intent);
                    StartActivity.this.finish();
                } else {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    StartActivity.this.startActivity(intent);
                    StartActivity.this.finish();
                }
            }

            @Override
            public void onNext(Object o) {
                // The animation always emits a plain Object, and login() can too; these match
                // neither check and are ignored. An empty User from a failed login is stored like
                // any other User.
                if (o instanceof User) {
                    AppHolder.getInstance().setUser((User) o);
                } else if (o instanceof InitData) {
                    AppHolder.getInstance().setInitData((InitData) o);
                }
            }
        });
    }

    /**
     * Picks a login source from saved preferences: phone and password first, then openId with
     * openType, otherwise it wipes the saved data. Every branch emits a single value and then
     * completes, which the merge in business() relies on.
     */
    private Observable<?> login() {
        Observable<?> observable;

        String phone = Arad.preferences.getString("name");
        String password = Arad.preferences.getString("password");

        String openId = Arad.preferences.getString("hjadksda");
        String openType = Arad.preferences.getString("dhaiisd");

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            String rawPsw = null;
            try {
                // The stored password is Base64-encoded. A decode exception leaves rawPsw null,
                // and a null or empty result is handled like missing credentials: saved login data
                // is wiped and a placeholder Object is emitted.
                rawPsw = Base64Coder.decodeString(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(rawPsw)) {
                clearUserInfo();

                observable = Observable.just(new Object());
            } else {

                // onErrorReturn turns any failure of the request or of handleResult into an empty
                // User, so the merged stream still completes and navigation still happens.
                observable = APIFactory.getApiInstance().login(phone, rawPsw, null, null)
                        .compose(RxHelper.<User>handleResult())
                        .onErrorReturn(new Function<Throwable, User>() {
                            @Override
                            public User apply(@NonNull Throwable throwable) throws Exception {
                                return new User();
                            }
                        })
                ;
            }
        } else if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(openType)) {
            // This branch is reached only when the phone or the password is empty; openType and
            // openId are passed in that order.
            observable = APIFactory.getApiInstance().specialLogin(openType, openId)
                    .compose(RxHelper.<User>handleResult())
                    .onErrorReturn(new Function<Throwable, User>() {
                        @Override
                        public User apply(@NonNull Throwable throwable) throws Exception {
                            return new User();
                        }
                    });
        } else {
            clearUserInfo();

            observable = Observable.just(new Object());
        }

        return observable;
    }

    private Observable<?> playAnim() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                // Fades the logo to full opacity and lifts it by 10 dp over 2000 ms. The emitter
                // signals next and complete only in onAnimationEnd, which holds the merge open
                // until the animation ends.
                logo.animate().alpha(1).translationY(-AndroidUtil.dp2px(StartActivity.this, 10))
                        .setDuration(2000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                e.onNext(new Object());
                                e.onComplete();
                            }
                        });
            }
        });
    }

    private Observable<?> getInitData() {

        // An empty InitData on failure keeps the merge alive, and it is what AppHolder then holds
        // for MainActivity's update check.
        return APIFactory.getApiInstance().initProgram("1")
                .compose(RxHelper.<InitData>handleResult())
                .onErrorReturn(new Function<Throwable, InitData>() {
                    @Override
                    public InitData apply(@NonNull Throwable throwable) throws Exception {
                        return new InitData();
                    }
                });
    }

    /**
     * Blanks all four login keys that login() reads and sets an empty User, so the next launch
     * falls through to the final branch of login() again.
     */
    private void clearUserInfo() {
        Arad.preferences
                .putString("name", "")
                .putString("password", "")
                .putString("hjadksda", "")
                .putString("dhaiisd", "")
                .flush();
        AppHolder.getInstance().setUser(new User());
    }
}
