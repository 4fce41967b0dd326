/*
 * Loads the home screen by requesting a location and the home data, and looks up a scenic spot
 * from nearby Bluetooth beacons. loadHomeData starts both requests and hands each result to the
 * view as it arrives, while isOk records whether the last data request succeeded. startScanBt and
 * stopScanBt attach and detach scanListener on beaconManager, which onStart must create first. On
 * each beacon update the listener stops ranging and queries the model with the beacons' minor
 * values. It then either reports the returned scenic id or resumes ranging when no id comes back.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.norrolio.arad.error.AradException;
import com.norrolio.l4_bottom_tab.model.bean.HomeData;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.mvp.contract.HomeContract;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.ZalvaNiaManager;
import com.zalvania.sdk.BRTThrowable;
import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 首页获取数据
 */
public class HomePresenterImpl extends HomeContract.Presenter {

    /**
     * mapx holds the latitude and mapy the longitude from the latest location; both are null until
     * one arrives and are passed to getHomeData as they stand.
     */
    private Double mapx;
    private Double mapy;

    /**
     * This flag is false from the start of each load until the home data arrives, and an error
     * sets it false again.
     */
    private boolean isOk;

    private ZalvaNiaManager beaconManager;

    private ArrayList<ZalvaNia> beaconList = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onStart() {
        super.onStart();

        // The manager is created here, so calling startScanBt or stopScanBt before onStart
        // dereferences a null field.
        beaconManager = ZalvaNiaManager.getInstance(mContext.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadHomeData() {
        mView.contentLoading();

        isOk = false;

        // 获取经纬度
        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(BDLocation value) {
                        // Kept for the next load (a pull to refresh), as the login presenter does.
                        mapx = value.getLatitude();
                        mapy = value.getLongitude();
                        // 将定位结果传递给界面
                        mView.onLocationComplete(value);
                    }
                });

        // 加载主页内容
        mModel.getHomeData(mapx, mapy)
                .subscribe(new SimpleObserver<HomeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isOk = false;
                        mView.contentLoadingError();

                        super.onError(e);
                    }

                    @Override
                    public void onNext(HomeData value) {
                        // isOk is set before the view is told, so a view that calls isOk() from
                        // onLoadDataComplete already sees true.
                        isOk = true;

                        mView.contentLoadingComplete();
                        mView.onLoadDataComplete(value);
                    }
                });
    }

    @Override
    public boolean isOk() {
        return isOk;
    }

    /**
     * 开启蓝牙扫描
     */
    @Override
    public void startScanBt() {
        beaconManager.setZalvaNiaManagerListener(scanListener);
        beaconManager.startRanging();
    }

    /**
     * 停止蓝牙扫描
     */
    @Override
    public void stopScanBt() {
        // Ranging is stopped before the listener is cleared. onUpdateBeacon also calls this
        // method, so ranging stays paused while the lookup for a batch is in flight.
        beaconManager.stopRanging();
        beaconManager.setZalvaNiaManagerListener(null);
    }

    private ZalvaNiaManagerListener scanListener = new ZalvaNiaManagerListener() {
        @Override
        public void onUpdateBeacon(ArrayList<ZalvaNia> arrayList) {
            Log.d("Tag", arrayList.toString());

            isScanning = false;

            // Ranging is paused before the network lookup. onNext restarts it only when no scenic
            // id comes back, and an error leaves it stopped.
            stopScanBt();

            // Each beacon's minor value is joined with commas, and a null entry contributes an
            // empty string. For example, minors 12 and 34 yield "12,34".
            mModel.getScenicByBtMac(JoinUtil.join(arrayList, ",", new JoinUtil.StringGetter<ZalvaNia>() {
                @Override
                public CharSequence getString(@Nullable ZalvaNia data) {
                    return data != null ? data.getMinor() + "" : "";
                }
            }).toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Scenic>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            mRxManage.add(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An AradException's message is passed to the view, and any other
                            // error gets a fixed text.
                            if(e instanceof AradException){
                                mView.onScanFail(e.getMessage());
                            }
                            else{
                                mView.onScanFail("附件未发现景点");
                            }
                        }

                        @Override
                        public void onNext(Scenic value) {
                            // A response without an id is never reported to the view; ranging
                            // restarts so that a later batch gets its own lookup.
                            if(TextUtils.isEmpty(value.getScenicId())) {
                                // 开始扫描
                                isScanning = true;
                                startScanBt();
                            } else {
                                mView.onScanSuccess(value.getScenicId());
                            }
                        }
                    });
        }

        // Only batch updates drive the lookup; the new, gone and error callbacks do nothing.
        @Override
        public void onNewBeacon(ZalvaNia zalvaNia) {

        }

        @Override
        public void onGoneBeacon(ZalvaNia zalvaNia) {

        }

        @Override
        public void onError(BRTThrowable brtThrowable) {
        }
    };
}
