/*
 * Supplies RxJava transformers that turn server responses into their payload or into an
 * AradException, with the request subscribed on the io scheduler. handleResult and
 * handleResultAsyn pass each HttpModel through unwrap. handleJsonResult does its own check on a
 * raw JsonObject, reading sucInfo and then success or succeed. Both paths build errors through
 * error, which fills in a default message when the server sends none.
 */
package com.norrolio.l4_bottom_tab.model;

import android.text.TextUtils;

import com.norrolio.arad.error.AradException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口返回数据的统一处理: 拆开 {@link HttpModel} 信封, 非成功的返回变成 {@link AradException}
 * (错误码 = sucInfo, 消息 = success/succeed), 并切换线程.
 */
public final class RxHelper {

    /**
     * 成功码, 与 {@link HttpModel#success()} 一致
     */
    private static final String SUCCESS_CODE = "000";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private RxHelper() {
    }

    /**
     * 取出 dataInfo; 请求在 io 线程, 结果回到主线程.
     */
    public static <T> ObservableTransformer<HttpModel<T>, T> handleResult() {
        return new ObservableTransformer<HttpModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<HttpModel<T>> upstream) {
                // subscribeOn still moves the upstream request onto io even though it comes after
                // flatMap; observeOn then delivers results on the main thread.
                return upstream.flatMap(RxHelper.<T>unwrap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 同 {@link #handleResult()}, 但不切回主线程: 调用方接着在后台线程做数据库/文件操作.
     */
    public static <T> ObservableTransformer<HttpModel<T>, T> handleResultAsyn() {
        return new ObservableTransformer<HttpModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<HttpModel<T>> upstream) {
                // With no observeOn, results arrive on the io thread, so a subscriber must not
                // touch views directly.
                return upstream.flatMap(RxHelper.<T>unwrap())
                        .subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * 上游是整个响应体 (sucInfo, success/succeed, dataInfo). 检查 sucInfo 后原样发出整个响应体,
     * 调用方自己读 dataInfo. 请求在 io 线程, 结果回到主线程.
     * <p>
     * 不是泛型方法: 调用方常写 {@code .compose(RxHelper.handleJsonResult()).subscribe(...)},
     * 泛型版本在这种写法下推断不出 JsonObject. 写成 {@code RxHelper.<JsonObject>handleJsonResult()}
     * 的调用也合法 (非泛型方法忽略显式类型参数).
     */
    public static ObservableTransformer<JsonObject, JsonObject> handleJsonResult() {
        return new ObservableTransformer<JsonObject, JsonObject>() {
            @Override
            public ObservableSource<JsonObject> apply(@NonNull Observable<JsonObject> upstream) {
                return upstream.flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull JsonObject body) throws Exception {
                        // A missing sucInfo, JSON null or non-primitive value reads as null, fails
                        // the check and becomes an error with a null code.
                        String code = getString(body, "sucInfo");
                        if (SUCCESS_CODE.equals(code)) {
                            return Observable.just(body);
                        }
                        // The message comes from success when it is non-empty, otherwise from
                        // succeed.
                        String msg = getString(body, "success");
                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(body, "succeed");
                        }
                        // Emits the error instead of throwing, so it reaches the subscriber's
                        // onError like any other failure.
                        return Observable.<JsonObject>error(error(code, msg));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private static <T> Function<HttpModel<T>, ObservableSource<T>> unwrap() {
        return new Function<HttpModel<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(@NonNull HttpModel<T> model) throws Exception {
                // 没有 sucInfo 的响应不是本服务的信封, 当作失败处理 (HttpModel.success() 不判空)
                if (model == null || model.sucInfo == null) {
                    // Null code and null message make error fall back to its generic message for
                    // bad data.
                    return Observable.error(error(null, null));
                }
                // Whether the code means success is decided by HttpModel.success.
                if (!model.success()) {
                    return Observable.error(error(model.getErrorCode(), model.getMsg()));
                }
                T results = model.getResults();
                if (results == null) {
                    // RxJava 2 不允许发出 null: 成功但没有 dataInfo 也只能作为错误交给调用方
                    return Observable.error(error(model.getErrorCode(),
                            TextUtils.isEmpty(model.getMsg()) ? "没有返回数据" : model.getMsg()));
                }
                // Only non-null payloads reach here, so subscribers never see a null item.
                return Observable.just(results);
            }
        };
    }

    /**
     * An empty message is filled from the code: code "005" gives "请求失败(005)", a null code gives
     * the generic bad-data text.
     */
    private static AradException error(String code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = code == null ? "服务器返回数据有误" : "请求失败(" + code + ")";
        }
        return new AradException(code, msg);
    }

    /**
     * Number and boolean primitives come back as their text; arrays, objects, JSON null and a
     * missing key all give null.
     */
    private static String getString(JsonObject body, String key) {
        if (body == null) {
            return null;
        }
        JsonElement element = body.get(key);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return null;
        }
        return element.getAsString();
    }
}
