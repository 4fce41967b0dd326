/*
 * Publishes a sign-in at a scenic spot. It uploads the chosen pictures, joins their results in the
 * user's original order, and sends them with the text, the ids and the last known coordinates.
 * onStart fetches a location and stores it in mapx and mapy, and publish reads whatever is stored
 * at the time it runs. Errors go to publishFailure with the server's message or a network prompt.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.norrolio.arad.error.AradException;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicSignInContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.google.gson.JsonObject;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景点签到页面的实现类
 */

public class ScenicSignInPresenterImpl extends ScenicSignInContract.Presenter {

    /**
     * mapx holds the latitude and mapy the longitude. Both are null until the first location
     * arrives in onStart.
     */
    private Double mapx, mapy;

    @Override
    public void onStart() {
        super.onStart();
        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation location) {
                        mapx = location.getLatitude();
                        mapy = location.getLongitude();
                    }
                });
    }

    @Override
    public void publish(final String content, final List<String> paths, final String scenicId, final String spotId) {
        mView.showProgress();

        // toList waits for every upload to finish and gathers all pairs into one list, so the sign
        // request is sent only once. If no pairs are emitted, the list is empty and an empty
        // string is sent.
        mModel.uploadPictures(paths)
                .toList()
                .map(new Function<List<Pair<String, String>>, String>() {
                    @Override
                    public String apply(@NonNull List<Pair<String, String>> pairs) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        for (int i = 0; i < pairs.size(); i++) {
                            Pair<String, String> pair = pairs.get(i);
                            map.put(pair.first, pair.second);
                        }
                        // Uploads can finish in any order, so the results are reordered by the
                        // original paths. Example: paths [a, b] with pairs arriving as (b, B) then
                        // (a, A) give the map a→A, b→B, and the join yields "A,B".
                        List<String> portraits = sortKey(paths, map);
                        return TextUtils.join(",", portraits);
                    }
                })
                .toObservable()
                .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull String s) throws Exception {
                        // Sent through APIFactory directly rather than mModel, with
                        // RxHelper.handleResult applied to the response.
                        return APIFactory.getApiInstance()
                                .userSign(
                                        AppHolder.getInstance().user.getUserId(), s,
                                        content, scenicId, spotId, mapx, mapy)
                                .compose(RxHelper.<JsonObject>handleResult());
                    }
                })
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        e.printStackTrace();
                        if (e instanceof AradException) {
                            mView.publishFailure(e.getMessage());
                        } else {
                            mView.publishFailure("请检查网络");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        mView.publishSuccess(jsonObject);
                    }
                });
    }


    /**
     * Looks up each key in order and returns the values in that order. A repeated key yields its
     * value again, and a key absent from the map yields null.
     */
    private List<String> sortKey(List<String> keys, Map<String, String> map) {
        List<String> portraits = new ArrayList<>();
        for (String key : keys) {
            portraits.add(map.get(key));
        }
        return portraits;
    }


}
