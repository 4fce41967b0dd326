/*
 * Uploads local image files to Qiniu cloud storage and reports each file's final web address. The
 * flow first fetches an upload token and the storage host from the app's API, then uploads every
 * path with that one token. Each upload is wrapped in an Observable that emits a single URL built
 * from the storage host and the key in Qiniu's response. The uploader and its zone configuration
 * are static and shared by all calls.
 */
package com.norrolio.l4_bottom_tab.util;

import android.support.v4.util.Pair;

import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.google.gson.JsonObject;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * des 七牛
 */

public class UploadUtil {

    /**
     * AutoZone lets the SDK pick the storage region itself.
     */
    private static Configuration config = new Configuration.Builder()
            .zone(AutoZone.autoZone)
            .build();
    /**
     * One UploadManager is built from the config above and reused by every upload.
     */
    private static UploadManager uploadManager = new UploadManager(config);


    /**
     * Wraps the single path in a one-element list, so the result is the same stream of (path, url)
     * pairs with one pair.
     */
    public static Observable<Pair<String, String>> uploadPicture(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return uploadPictures(paths);
    }

    //paths:照片本地完整地址的列表
    //返回值:Pair(path,url)的发射流.path是传入的本地地址,url是最终的七牛地址
    public static Observable<Pair<String, String>> uploadPictures(@NonNull final List<String> paths) {
        // The token request runs once per call; its JSON supplies the "token" and "QNURL" fields
        // used for every file.
        return getToken()
                .flatMap(new Function<JsonObject, ObservableSource<Pair<String, String>>>() {
                    @Override
                    public ObservableSource<Pair<String, String>> apply(@NonNull final JsonObject jsonObject) throws Exception {
                        // flatMap starts the uploads without waiting for each other, so pairs
                        // arrive in completion order, not in the order of the paths list.
                        return Observable.fromIterable(paths)
                                .flatMap(new Function<String, ObservableSource<Pair<String, String>>>() {
                                    @Override
                                    public ObservableSource<Pair<String, String>> apply(@NonNull final String path) throws Exception {
                                        // A missing "token" or "QNURL" field throws here and ends
                                        // the whole stream with an error.
                                        return uploadToQnWithToken(path, jsonObject.get("token").getAsString(), jsonObject.get("QNURL").getAsString())
                                                .map(new Function<String, Pair<String, String>>() {
                                                    @Override
                                                    public Pair<String, String> apply(@NonNull String s) throws Exception {
                                                        // Keeps the local path with its URL so callers can
                                                        // match results despite the unordered emission.
                                                        return Pair.create(path, s);
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }


    /**
     * Compresses synchronously on whatever thread subscribes and emits exactly one byte array,
     * then completes.
     */
    private static Observable<byte[]> compressPhoto(final String path) {
        return Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                byte[] bytes = ImageUtil.compressImageToByte(path);
                e.onNext(bytes);
                e.onComplete();
            }
        });
    }


    /**
     * The raw API response is passed through RxHelper.handleResult before its JSON is used.
     */
    private static Observable<JsonObject> getToken() {
        return APIFactory.getApiInstance().getQNToken().compose(RxHelper.<JsonObject>handleResult());
    }


    /**
     * Uploads the file at path and emits one URL built from qnUrl and the key returned by Qiniu.
     */
    private static Observable<String> uploadToQnWithToken(final String path, final String token, final String qnUrl) {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // A random UUID is used as the object key so repeated uploads of the same file
                // don't collide.
                String expectKey = UUID.randomUUID().toString();
                uploadManager.put(path, expectKey, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String k, ResponseInfo rinfo, JSONObject response) {
                        try {
                            // A null response object is turned into an error instead of emitting a
                            // URL.
                            if (response == null) {
                                emitter.onError(new NullPointerException("null response"));
                            } else {
                                String host = qnUrl.startsWith("http") ? qnUrl : "http://" + qnUrl;
                                String url = host + (qnUrl.endsWith("/") ? "" : "/") + response.getString("key");
                                emitter.onNext(url);
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            // Any failure while reading "key" from the response goes to onError
                            // rather than escaping the callback.
                            emitter.onError(e);
                        }
                    }
                }, new UploadOptions(null, "test-type", true, null, null));
            }
        });

    }

    /**
     * Uploads raw bytes with its own token request; here the URL is QNURL concatenated directly
     * with the key, with no scheme or slash added.
     */
    private static Observable<String> uploadToQN(final byte[] data) {
        return getToken()
                .flatMap(new Function<JsonObject, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull final JsonObject json) throws Exception {

                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                String expectKey = UUID.randomUUID().toString();
                                uploadManager.put(data, expectKey, json.get("token").getAsString(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String k, ResponseInfo rinfo, JSONObject response) {
                                        String httpPath = json.get("QNURL").getAsString();

                                        try {
                                            // A null response throws here and is caught below, so
                                            // it also ends as onError.
                                            String url = httpPath + response.getString("key");
                                            emitter.onNext(url);
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            emitter.onError(e);
                                        }
                                    }
                                }, new UploadOptions(null, "test-type", true, null, null));
                            }
                        });
                    }
                });
    }


}
