// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). No GPS or location
// service can be had here: the device position comes from the system property `l4.location`
// ("lat,lng,city,address", default "30.5728,104.0668,成都市,四川省成都市"), read at every fix.
// start() reports a fix to every registered listener on the main thread, then again every
// scanSpan ms (when the option asks for 1000 ms or more) until stop(). A continuous run whose next
// fix is no longer queued (its message queue was emptied, as a test's looper reset does) no longer
// counts as started, so the next start() begins it again.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位客户端
 */
public class LocationClient {

    /** 设备位置的设置项：纬度,经度,城市,地址 */
    public static final String PROPERTY_LOCATION = "l4.location";
    public static final String DEFAULT_LOCATION = "30.5728,104.0668,成都市,四川省成都市";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    /** true while reportTask hands a fix to the listeners */
    private volatile boolean reporting;

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            reporting = true;
            try {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            } finally {
                reporting = false;
            }
            // 间隔不小于 1000ms 时持续定位，否则只定位一次
            int span = option.getScanSpan();
            if (started && span >= 1000) {
                mainHandler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started && (reporting || option.getScanSpan() < 1000 || mainHandler.hasCallbacks(reportTask));
    }

    /**
     * 开始定位：第一次结果在主线程上尽快送出。
     */
    public synchronized void start() {
        if (isStarted()) {
            return;
        }
        started = true;
        mainHandler.removeCallbacks(reportTask);
        mainHandler.post(reportTask);
    }

    public synchronized void stop() {
        started = false;
        mainHandler.removeCallbacks(reportTask);
    }

    /**
     * 由设置项生成一次定位结果；设置项无法解析时给出“无法获取有效定位依据”的失败结果。
     */
    private BDLocation readLocation() {
        String value = System.getProperty(PROPERTY_LOCATION, DEFAULT_LOCATION);
        BDLocation location = new BDLocation();
        String[] parts = value == null ? new String[0] : value.split(",", 4);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                throw new NumberFormatException(value);
            }
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setLocType(option.isOpenGps() ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            location.setRadius(option.isOpenGps() ? 10f : 40f);
            if (option.isNeedAddress()) {
                location.setCity(parts.length > 2 ? parts[2].trim() : null);
                location.setAddrStr(parts.length > 3 ? parts[3].trim() : null);
            }
        } catch (RuntimeException e) {
            // 与 SDK 一致：失败时经纬度为 Double.MIN_VALUE
            location.setLatitude(Double.MIN_VALUE);
            location.setLongitude(Double.MIN_VALUE);
            location.setLocType(BDLocation.TypeCriteriaException);
        }
        return location;
    }
}
