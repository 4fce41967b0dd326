/*
 * Connects the current user to the RongCloud IM client as an RxJava stream that emits the
 * connected user id, or an empty string when no connection is made. connectRong reads the shared
 * user held by AppHolder. With no user id it emits "" at once. With no stored token it first
 * fetches one through updateRyToken and then connects; otherwise it connects directly.
 * updateRyToken writes the fetched token back onto the shared user, and _connectRy reads it from
 * there at subscribe time, so the fetch must finish before the connect starts. Connection errors
 * reported by the client end the stream with RongIMConnectException, which carries the error code.
 */
package com.norrolio.l4_bottom_tab.util.rong_cloud;

import android.text.TextUtils;
import android.util.Log;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JsonHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RongTokenUtil {


    public static Observable<String> connectRong() {
        if (TextUtils.isEmpty(AppHolder.getInstance().user.getUserId())) {
            return Observable.just("");
        } else {
            if (TextUtils.isEmpty(AppHolder.getInstance().user.getRyToken())) {
                // flatMap ignores the emitted token because _connectRy rereads it from the user.
                // If the fetch failed, updateRyToken emitted "", the token is still empty, and
                // _connectRy emits "" as well.
                return updateRyToken().flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        return _connectRy();
                    }
                });
            } else {
                return _connectRy();
            }
        }
    }

    private static Observable<String> _connectRy() {

        // Observable.create waits until subscription to read the token and start the connect, so
        // each subscriber triggers its own connect call. The stream ends from within the
        // asynchronous client callbacks.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                String token = AppHolder.getInstance().user.getRyToken();
                if (TextUtils.isEmpty(token)) {
                    emitter.onNext("");
                    emitter.onComplete();
                } else {
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            Log.d("Tag", "onTokenIncorrect");
                            // A rejected token ends the stream normally with "" rather than with
                            // an error, so subscribers see the same value as when there is no
                            // token at all.
                            emitter.onNext("");
                            emitter.onComplete();
                        }

                        /**
                         * 连接融云成功
                         * @param userid 当前 token 对应的用户 id
                         */
                        @Override
                        public void onSuccess(String userid) {
                            emitter.onNext(userid);
                            emitter.onComplete();
                        }

                        /**
                         * 连接融云失败
                         * @param errorCode 错误码
                         */
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // This is the only path in the connect flow that ends the stream with
                            // an error; no value is emitted before it.
                            emitter.onError(new RongIMConnectException(errorCode));
                        }
                    });
                }
            }
        });
    }

    private static Observable<String> updateRyToken() {
        if (TextUtils.isEmpty(AppHolder.getInstance().user.getUserId())) {
            return Observable.just("");
        } else {
            // onErrorReturnItem at the end turns any error in this chain, whether from the
            // request, handleResult or the map, into "". This observable therefore never errors,
            // and connectRong always goes on to the connect step.
            return APIFactory.getApiInstance().ryToken(AppHolder.getInstance().user.getUserId())
                    .compose(RxHelper.<JsonObject>handleResult())
                    .map(new Function<JsonObject, String>() {
                        @Override
                        public String apply(@NonNull JsonObject jsonObject) throws Exception {
                            String token = JsonHelper.from(jsonObject).getString("token");
                            // The shared user keeps the fetched token, so later connectRong calls
                            // skip the fetch.
                            AppHolder.getInstance().user.setRyToken(token);
                            return token;
                        }
                    }).onErrorReturnItem("");
        }
    }

    /**
     * 异常
     */
    public static class RongIMConnectException extends RuntimeException {

        /**
         * The code from the client's onError callback, kept so subscribers can tell failure
         * reasons apart through getErrorCode.
         */
        private RongIMClient.ErrorCode errorCode;

        public RongIMConnectException(RongIMClient.ErrorCode errorCode) {
            this.errorCode = errorCode;
        }

        public RongIMClient.ErrorCode getErrorCode() {
            return errorCode;
        }
    }


}
