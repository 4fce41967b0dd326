/*
 * Builds the service interface through Retrofit and caches one instance together with the base URL
 * it was built for. The URL is read from the system property on every call. getApiInstance checks
 * the URL and, when needed, calls create. create wires an OkHttp client with fixed timeouts, Gson
 * conversion and RxJava2 adapters. It then wraps the Retrofit service in a dynamic proxy that
 * filters Map arguments before each call.
 */
package com.norrolio.l4_bottom_tab.model.api;

import com.norrolio.l4_bottom_tab.util.Constants;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 接口实例工厂. 基础地址取系统属性 l4.url (默认 {@link Constants#URL}), 每个基础地址只建一次
 * Retrofit 实例; 请求一律在 io 线程执行 (getJWD 等调用方不切线程直接订阅).
 */
public final class APIFactory {

    /**
     * Applied separately to connect, read and write, so each phase on its own may take up to 15
     * seconds.
     */
    private static final long TIMEOUT_SECONDS = 15;

    /**
     * Records which URL sApi was created for; both fields are read and written only inside the
     * synchronized getter.
     */
    private static String sBaseUrl;
    private static API sApi;

    private APIFactory() {
    }

    public static synchronized API getApiInstance() {
        String baseUrl = baseUrl();
        // If the property changes between calls, for example from one host to another, the cached
        // proxy is replaced; an equal URL reuses it.
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            sApi = create(baseUrl);
            sBaseUrl = baseUrl;
        }
        return sApi;
    }

    /**
     * 在使用时读取设置, 保证以 "/" 结尾 (Retrofit 要求).
     */
    private static String baseUrl() {
        String url = System.getProperty("l4.url", Constants.URL);
        return url.endsWith("/") ? url : url + "/";
    }

    private static API create(String baseUrl) {
        // A new client is created on every create call, so a URL change also means a new
        // connection setup.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        final API api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(API.class);

        // Retrofit 的 @QueryMap 遇到 null 值会直接抛异常, 而页面拼参数时可能放入 null
        // (如未登录时的 userId). 这里先去掉值为 null 的项, 与 @Query 参数为 null 时省略的规则一致.
        return (API) Proxy.newProxyInstance(API.class.getClassLoader(), new Class<?>[]{API.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared on Object, such as toString or hashCode, go straight to
                        // the Retrofit instance without any Map filtering.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(api, args);
                        }
                        // args is null for methods with no parameters. Each Map argument is
                        // replaced in place by a filtered copy, whatever its annotation, so
                        // {"page":"1","userId":null} is sent as {"page":"1"}.
                        if (args != null) {
                            for (int i = 0; i < args.length; i++) {
                                if (args[i] instanceof Map) {
                                    args[i] = withoutNullValues((Map<?, ?>) args[i]);
                                }
                            }
                        }
                        try {
                            return method.invoke(api, args);
                        } catch (InvocationTargetException e) {
                            // Rethrowing the cause gives callers the exception the Retrofit method
                            // actually raised, not the reflection wrapper.
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * Returns a new LinkedHashMap that keeps the input's iteration order and leaves the caller's
     * map untouched. Entries with a null key are dropped too, and an empty input gives an empty
     * map.
     */
    private static Map<Object, Object> withoutNullValues(Map<?, ?> params) {
        Map<Object, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }
}
