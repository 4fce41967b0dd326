/*
 * Loads the selectable labels for a comment type and publishes a comment after first uploading its
 * images. publish chains the model's picture upload into the publish request, so the post is sent
 * only after the upload results have been collected. The joined upload results are placed in the
 * caller's params map under "img". The subscriptions made by loadLabel and publish are registered
 * with mRxManage, and progress is hidden on both their success and error paths. onStart also
 * records a one-shot location in two fields.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.mvp.contract.AddScenicCommentContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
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

public class AddScenicCommentPresenterImpl extends AddScenicCommentContract.Presenter {

    private Double mapx;
    private Double mapy;

    @Override
    public void onStart() {
        super.onStart();

        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation value) {
                        // mapx receives the latitude and mapy the longitude, and both stay null
                        // until the first location arrives.
                        mapx = value.getLatitude();
                        mapy = value.getLongitude();
                    }
                });
    }

    @Override
    public void loadLabel(int typeId) {
        mView.showProgress();
        mModel.getLabel(typeId)
                .subscribe(new SimpleObserver<List<LabelItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideProgress();

                        // An AradException's own message is shown, and any other throwable gets a
                        // fixed fallback text.
                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(mContext, e.getMessage());
                        } else {
                            MessageUtils.showShortToast(mContext, "标签加载失败, 请检查网络");
                        }
                    }

                    @Override
                    public void onNext(List<LabelItem> value) {
                        mView.hideProgress();
                        mView.onLoadLabelComplete(value);
                    }
                });
    }

    @Override
    public void publish(final int type, final Map<String, Object> params, final List<String> imagePaths) {
        mView.showProgress();

        // toList waits for the upload stream to complete and gathers every emitted pair into one
        // list. So if any upload errors, the whole chain errors and mModel.publish is never
        // called.
        mModel.uploadPictures(imagePaths)
                .toList()
                .map(new Function<List<Pair<String, String>>, String>() {
                    @Override
                    public String apply(@NonNull List<Pair<String, String>> map) throws Exception {
                        // Upload pairs may arrive in another order; for example, paths [a, b] can
                        // yield [(b, B), (a, A)]. Keying by path lets sortKey restore [A, B],
                        // which is joined as "A,B". A repeated path keeps only its last pair here.
                        Map<String, String> imgMap = new HashMap<>();

                        // 以本地路径为key，上传结果为value
                        for (int i = 0; i < map.size(); i++) {
                            Pair<String, String> pair = map.get(i);
                            imgMap.put(pair.first, pair.second);
                        }

                        // 按照imagePaths里的顺序插入图片
                        List<String> imgList = sortKey(imagePaths, imgMap);

                        // An empty imagePaths gives an empty list and therefore an empty string.
                        return TextUtils.join(",", imgList);
                    }
                })
                .toObservable()
                .flatMap(new Function<String, ObservableSource<JsonObject>>() {

                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull String img) throws Exception {
                        // This writes into the caller's own map before the publish request is
                        // built from it, replacing any earlier "img" value.
                        params.put("img", img);
                        return mModel.publish(type, params);
                    }
                })
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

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
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        mView.publishSuccess(jsonObject);
                    }
                });
    }


    /**
     * 根据key调整集合顺序
     */
    private List<String> sortKey(List<String> imagePaths, Map<String, String> imgMap) {
        // The result always has one entry per element of imagePaths, so a path listed twice yields
        // its upload result twice.
        List<String> imgList = new ArrayList<>();

        for (String key : imagePaths) {
            imgList.add(imgMap.get(key));
        }

        return imgList;
    }
}
