/*
 * Map-screen presenter that streams location fixes to the view and relays beacon updates.
 * startLocation subscribes to LocationManager's location stream and keeps the subscription's
 * Disposable, so a repeated call cannot subscribe twice. Each fix is checked by verify and then
 * handed to mView as either a location or an error message. stopLocation disposes the
 * subscription, and onDestroy calls it before the superclass teardown. onUpdateBeacon forwards
 * beacon lists to showToilets.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletMapContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.BRTThrowable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ToiletMapPresenterImpl extends ToiletMapContract.Presenter {

    /**
     * Set in onSubscribe. While it is null or disposed, no location subscription is live, and only
     * then may startLocation subscribe again.
     */
    private Disposable locationDisposable;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showToilets(List<ZalvaNia> brtBeacons) {

    }

    @Override
    public void startLocation() {

        Log.d("Tag", "开始");

        // A call made while a subscription is live does nothing, which prevents two parallel
        // location streams.
        if(locationDisposable == null || locationDisposable.isDisposed()){
            // Results are observed on the main thread, so the mView callbacks below run on the UI
            // thread.
            LocationManager.getInstance().getLocation(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<BDLocation>() {

                        boolean firstLoc = true;

                        @Override
                        public void onNext(BDLocation bdLocation) {
                            // verify returns null for a usable fix and otherwise a user-facing
                            // message. The fix itself reaches the view in both cases.
                            String msg = verify(bdLocation);
                            if(msg == null){
                                mView.onReceiveLocation(bdLocation);
                            }else{
                                mView.onLocationError(bdLocation,msg);
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // subscribe(Observer) returns nothing, so the Disposable can only be
                            // captured here for stopLocation to dispose later.
                            locationDisposable = d;
                        }
                    });
        }

    }

    /**
     * Maps three BDLocation failure types to Chinese messages. Any other type returns null and is
     * treated as a valid fix.
     */
    private String verify(BDLocation bdLocation) {

        if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            return "服务端网络定位失败";
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            return "网络不同导致定位失败，请检查网络是否通畅";
        }else if(bdLocation.getLocType() == BDLocation.TypeCriteriaException){
            return "无法获取有效定位依据导致定位失败";
        }

        return null;
    }

    @Override
    public void stopLocation() {

        Log.d("Tag", "停止");


        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {

        // Disposing first stops further fixes from reaching mView once the presenter is torn down.
        stopLocation();

        super.onDestroy();
    }

    private double nearbyLat;
    private double nearbyLng;

    @Override
    public void setNearby(double lat, double lng) {
        nearbyLat = lat;
        nearbyLng = lng;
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
