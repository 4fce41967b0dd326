/*
 * Presenter for the toilet screen that combines location tracking with loading toilet data, either
 * by coordinates or by nearby Bluetooth beacons. startLocation subscribes once to
 * LocationManager's stream on the main thread, verify sorts each fix into mView.onReceiveLocation
 * or onLocationError, and stopLocation disposes the subscription; onDestroy also calls
 * stopLocation. loadToilet fills the shared params map and then calls loadDataFirst.
 * loadToiletByBt joins beacon minor numbers into a comma list, asks the model for matching
 * toilets, registers the request with mRxManage and passes the results to mView.loadDataComplete.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.BRTThrowable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ToiletPresenterImpl extends ToiletContract.Presenter {

    /**
     * Parameter map reused across loads. Each loadToilet call passes it to initLoadDataParams
     * before adding coordinates.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Captured in onSubscribe. While it is null or disposed, startLocation may subscribe again.
     */
    private Disposable locationDisposable;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        stopLocation();

        super.onDestroy();
    }

    @Override
    public void showToilets(List<ZalvaNia> brtBeacons) {

    }

    @Override
    public void startLocation() {

        Log.d("Tag", "开始");

        // A call made while a location subscription is live does nothing, so no duplicate stream
        // is created.
        if (locationDisposable == null || locationDisposable.isDisposed()) {
            LocationManager.getInstance().getLocation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<BDLocation>() {

                        @Override
                        public void onNext(BDLocation bdLocation) {
                            // A null result from verify means a usable fix. Otherwise the same fix
                            // is passed to the view together with the message.
                            String msg = verify(bdLocation);
                            if (msg == null) {
                                mView.onReceiveLocation(bdLocation);
                            } else {
                                mView.onLocationError(bdLocation, msg);
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // subscribe(Observer) returns no handle, so this callback is the only
                            // place to keep the Disposable for stopLocation.
                            locationDisposable = d;
                        }
                    });
        }

    }

    /**
     * Returns a Chinese message for the three listed failure types and null for every other type,
     * so unlisted types count as success.
     */
    private String verify(BDLocation bdLocation) {

        if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            return "服务端网络定位失败";
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            return "网络不同导致定位失败，请检查网络是否通畅";
        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            return "无法获取有效定位依据导致定位失败";
        }

        return null;
    }

    @Override
    public void stopLocation() {

        Log.d("Tag", "停止");

        // Also runs from onDestroy, so stopping when nothing is subscribed, or when the
        // subscription is already disposed, must be harmless.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }

    @Override
    public void loadToilet(double lat, double lng, @Nullable Double myLat, @Nullable Double myLng) {
        initLoadDataParams(params);
        params.put("mapx", lat);
        params.put("mapy", lng);

        // The user's own position is added only when both values are non-null; a single non-null
        // coordinate is dropped.
        if (myLat != null && myLng != null) {
            params.put("myMapx", myLat);
            params.put("myMapy",myLng);
        }

        loadDataFirst();
    }

    @Override
    public void loadToiletByBt(List<ZalvaNia> beacons, @Nullable Double myLat, @Nullable Double myLng) {

        // A null or empty list returns early, so no request is made and the view is not updated.
        if (beacons == null || beacons.isEmpty()) {
            return;
        }

        // Minor numbers are joined with commas, for example minors 12 and 34 become 12,34. The
        // getter maps a null beacon to an empty string.
        CharSequence minors = JoinUtil.join(beacons, ",", new JoinUtil.StringGetter<ZalvaNia>() {

            @Override
            public CharSequence getString(@Nullable ZalvaNia data) {
                return (data == null ? "" : String.valueOf(data.getMinor()));
            }
        });


        ((ToiletContract.Model) mModel).getBtToilet(minors.toString(), myLat, myLng)
                .subscribe(new SimpleObserver<List<Toilet>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // This request goes to mRxManage, not locationDisposable, so stopLocation
                        // does not cancel it.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(List<Toilet> datas) {
                        mView.loadDataComplete(datas);
                    }
                });

    }


    @Override
    public void onNewBeacon(ZalvaNia beacon) {

    }

    @Override
    public void onGoneBeacon(ZalvaNia beacon) {

    }

    @Override
    public void onUpdateBeacon(ArrayList<ZalvaNia> beacons) {
        showToilets(beacons);
    }

    @Override
    public void onError(BRTThrowable error) {

    }
}
