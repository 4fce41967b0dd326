/*
 * Owns one location client and shares it among any number of Rx subscribers. A single master
 * listener stores each fix that passes verifyLocation and forwards every fix to the child
 * listeners in childListeners, one per subscription. A child emits up to its requested count and
 * then completes. The client is started when a subscription registers its child. When the
 * emitter's cancellable removes the last child, the client is stopped and discarded, so a later
 * subscription builds a fresh one with the same options. All shared state is guarded by monitor.
 */
package com.norrolio.l4_bottom_tab.util;

import android.support.annotation.Nullable;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norrolio.arad.Arad;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

/**
 * 定位管理器<p>
 * 唯一负责调用地图定位的单位，调用方通过 getLocation 获取关于定位的 Observable 对象，
 * 并可决定希望接收几次定位结果。
 */
public class LocationManager {

    private static final String TAG = "Tag_"+LocationManager.class.getSimpleName();

    private LocationClient locationClient;
    /**
     * Guards childListeners, nextKey, lastLocation and locationClient. The master callback,
     * subscribe, cancellation and getLastValidLocation all lock it.
     */
    private final Object monitor = new Object();
    private Hashtable<Long, BDLocationListener> childListeners = new Hashtable<>();// Hashtable为线程安全的Map
    private BDLocationListener locationListener;
    private long nextKey;// getLocation 的下一个子监听器键
    private BDLocation lastLocation;//最后一次有效定位数据

    private static class Singleton {
        static LocationManager instance = new LocationManager();
    }

    /** 懒汉式单例模式 **/
    public static LocationManager getInstance() {
        return Singleton.instance;
    }

    /**
     * The constructor builds and configures a client but neither registers the master listener nor
     * starts it; that waits for startClientIfNeeded.
     */
    private LocationManager() {
        initLocation();
        // 唯一的定位监听器，记录最后一次定位并分发给所有子监听器
        locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Children run while the lock is held. A child that completes triggers
                // removeListenerByKey on this same thread, which re-enters monitor and changes
                // childListeners, hence the loop walks a copy rather than the live values view.
                synchronized (monitor) {
                    if (verifyLocation(bdLocation))
                        lastLocation = bdLocation;
                    // 复制一份子监听器列表后逐个通知
                    Collection<BDLocationListener> values = childListeners.values();
                    List<BDLocationListener> listeners = new ArrayList<>(values);
                    int count = listeners.size();
                    for (int i = 0; i < count; i++) {
                        BDLocationListener listener = listeners.get(i);
                        listener.onReceiveLocation(bdLocation);
                    }
                }
            }
        };
    }

    public Observable<BDLocation> getLocation() {
        return this.getLocation(-1);
    }

    /**
     * @param count：希望获得定位的个数，-1 表示不限
     */
    public synchronized Observable<BDLocation> getLocation(final int count) {
        // The key is taken on each subscription, so every subscription gets a map slot of its
        // own, even two made in the same millisecond.
        return Observable.create(new ObservableOnSubscribe<BDLocation>() {
            @Override
            public void subscribe(ObservableEmitter<BDLocation> e) throws Exception {
                // 子监听器，负责把定位结果发给订阅者
                final BDLocationListener childListener = new BDLocationListener() {
                    // Counts down per subscription. With count 2, the first fix emits and leaves c
                    // at 1; the second emits, brings c to 0 and completes, and completion fires
                    // the cancellable that removes this child.
                    private int c = count;

                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        if (count == -1)//当没有设置监听最大数时，默认不停止监听
                            e.onNext(bdLocation);
                        else {
                            if (c-- > 0)
                                e.onNext(bdLocation);
                            if (c == 0)
                                e.onComplete();
                        }
                    }
                };
                final long key;
                // Registering the child and starting the client in one locked step means a
                // concurrent removal of another child either runs first, leaving
                // startClientIfNeeded to rebuild the client, or runs after and finds this child
                // present, so it does not stop the client.
                synchronized (monitor) {
                    key = nextKey++;
                    childListeners.put(key, childListener);
                    startClientIfNeeded();
                }
                // Runs on completion, error or dispose. Removing the last listener stops the client.
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        removeListenerByKey(key);
                    }
                });
            }
        }).doOnSubscribe(new Consumer<Disposable>() {//Observable被订阅时触发
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                // Starts the client as soon as a subscriber attaches, besides the call in
                // subscribe. On an already started client the call only logs.
                startClientIfNeeded();
            }
        });
    }


    /**
     * 获得最后一次有效的位置信息，由于定位具有一定的耗时，这个方法可以迅速获得最后一次有效的定位值
     * @return 最后一次有效的定位，没有时为null
     */
    @Nullable
    public BDLocation getLastValidLocation() {
        // lastLocation is overwritten only by callbacks that pass the check.
        synchronized (monitor) {
            BDLocation location = lastLocation;
            return verifyLocation(location) ? location : null;
        }
    }

    /**
     * 判断位置数据是否是有效的
     * @param location：待检的地址
     * @return 是否是合法数据
     */
    public static boolean verifyLocation(BDLocation location) {
        // Null or any of the three listed type codes counts as invalid; the master callback and
        // getLastValidLocation both use this test.
        return !(
                null == location
                || location.getLocType() == 167
                || location.getLocType() == 63
                || location.getLocType() == 62);
    }

    /**
     * Rebuilds the client after removeListenerByKey has dropped it. The master listener is
     * registered only when the client is not started, so a running client does not get it twice.
     */
    private void startClientIfNeeded() {
        synchronized (monitor) {
            if (null == locationClient)
                initLocation();
            if (!locationClient.isStarted()) {
                locationClient.registerLocationListener(locationListener);
                locationClient.start();
            }
        }
        Log.d(TAG,"开始定位");
    }

    private void removeListenerByKey(Long key) {
        synchronized (monitor) {
            childListeners.remove(key);
            // Once no child remains, the client is unregistered, stopped and set to null, so no
            // fixes are requested without subscribers.
            if (childListeners.isEmpty()) {
                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                    locationClient.stop();
                }
                locationClient = null;
            }
        }
    }

    private void initLocation(){
        locationClient = new LocationClient(Arad.app);

        LocationClientOption option = new LocationClientOption();
        // 设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回定位结果是百度经纬度，默认值为gcj02
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔，int类型，单位ms，
        // 如果设置为0，则代表单次定位，即仅定位一次
        // 如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        // 设置是否使用gps
        option.setOpenGps(true);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里
        // 得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // 设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        // 设置停止定位时是否忽略结束定位进程
        option.setIgnoreKillProcess(false);
        // 设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
    }
}
