/*
 * Stand-in for com.zalvania.sdk.ZalvaNiaManager of the ZalvaNia BLE beacon SDK (not served by any
 * registry; the real one scans with the Bluetooth radio). This machine has no radio: the beacons
 * "in range" are the ones the system property l4.beacons lists (comma-separated minor numbers,
 * read again at every ranging period, default empty). While ranging, at the end of every period
 * (setRangingTime, default 1000 ms) the listener gets, on the main thread, onNewBeacon /
 * onGoneBeacon for the changes since the last period and onUpdateBeacon with the beacons in
 * range; when none is in range there is no onUpdateBeacon. An entry that is not a minor
 * (0..65535) is reported through onError.
 */
package com.zalvania.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 信标管理：注册、服务、测距
 */
public class ZalvaNiaManager {

    /**
     * 系统属性：当前范围内的信标 minor，逗号分隔
     */
    public static final String PROPERTY_BEACONS = "l4.beacons";

    /**
     * onError 的错误码：l4.beacons 中有无法识别的条目
     */
    public static final int ERROR_BAD_BEACON = 1;

    private static final String TAG = "ZalvaNiaManager";

    private static ZalvaNiaManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBle ble = new LocalBle();

    private String appKey;
    private boolean serviceStarted = false;
    private long rangingTime = 1000L;
    private boolean ranging = false;
    private ZalvaNiaManagerListener listener;
    /**
     * 上个测距周期范围内的信标，按 minor
     */
    private Map<Integer, ZalvaNia> inRange = new LinkedHashMap<>();

    private ZalvaNiaManager(Context context) {
        this.context = context;
    }

    public static synchronized ZalvaNiaManager getInstance(Context context) {
        if (instance == null) {
            instance = new ZalvaNiaManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void registerApp(String appKey) {
        this.appKey = appKey;
    }

    public void startService() {
        serviceStarted = true;
        Log.d(TAG, "service started, app " + appKey);
    }

    public IBle getIBle() {
        return ble;
    }

    /**
     * @param rangingTime 测距周期（毫秒），不大于 0 时忽略
     */
    public void setRangingTime(long rangingTime) {
        if (rangingTime > 0) {
            this.rangingTime = rangingTime;
        }
    }

    public void setZalvaNiaManagerListener(ZalvaNiaManagerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始测距；已在测距时重新开始本周期
     */
    public void startRanging() {
        ranging = true;
        handler.removeCallbacks(rangingCycle);
        handler.postDelayed(rangingCycle, rangingTime);
    }

    public void stopRanging() {
        ranging = false;
        handler.removeCallbacks(rangingCycle);
        inRange = new LinkedHashMap<>();
    }

    private final Runnable rangingCycle = new Runnable() {
        @Override
        public void run() {
            if (!ranging) {
                return;
            }
            rangeOnce();
            // 回调中可能停止又重新开始测距，先移除再排下一周期，保证只有一个周期在排队
            if (ranging) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, rangingTime);
            }
        }
    };

    /**
     * 一个测距周期：读取 l4.beacons，回调进入、离开和本周期的信标
     */
    private void rangeOnce() {
        Map<Integer, ZalvaNia> seen = new LinkedHashMap<>();
        ArrayList<String> bad = new ArrayList<>();
        String value = System.getProperty(PROPERTY_BEACONS, "");
        for (String part : value.split(",")) {
            String entry = part.trim();
            if (entry.isEmpty()) {
                continue;
            }
            try {
                int minor = Integer.parseInt(entry);
                if (minor < 0 || minor > 0xFFFF) {
                    bad.add(entry);
                } else if (!seen.containsKey(minor)) {
                    seen.put(minor, new ZalvaNia(minor));
                }
            } catch (NumberFormatException e) {
                bad.add(entry);
            }
        }

        Map<Integer, ZalvaNia> previous = inRange;
        inRange = seen;

        for (String entry : bad) {
            ZalvaNiaManagerListener l = listener;
            if (ranging && l != null) {
                l.onError(new BRTThrowable(ERROR_BAD_BEACON, "not a beacon minor: " + entry));
            }
        }
        for (Map.Entry<Integer, ZalvaNia> e : seen.entrySet()) {
            ZalvaNiaManagerListener l = listener;
            if (ranging && l != null && !previous.containsKey(e.getKey())) {
                l.onNewBeacon(e.getValue());
            }
        }
        for (Map.Entry<Integer, ZalvaNia> e : previous.entrySet()) {
            ZalvaNiaManagerListener l = listener;
            if (ranging && l != null && !seen.containsKey(e.getKey())) {
                l.onGoneBeacon(e.getValue());
            }
        }
        ZalvaNiaManagerListener l = listener;
        if (ranging && l != null && !seen.isEmpty()) {
            l.onUpdateBeacon(new ArrayList<>(seen.values()));
        }
    }

    /**
     * 本机蓝牙入口
     */
    private class LocalBle implements IBle {
        @Override
        public String toString() {
            return "IBle{service=" + serviceStarted + ", context=" + context.getPackageName() + "}";
        }
    }
}
