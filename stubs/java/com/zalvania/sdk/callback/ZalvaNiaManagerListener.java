/*
 * Stand-in for com.zalvania.sdk.callback.ZalvaNiaManagerListener of the ZalvaNia BLE beacon SDK
 * (not served by any registry). An interface, since the app's presenters implement it.
 */
package com.zalvania.sdk.callback;

import com.zalvania.sdk.BRTThrowable;
import com.zalvania.sdk.ZalvaNia;

import java.util.ArrayList;

/**
 * 信标测距回调，全部在主线程调用
 */
public interface ZalvaNiaManagerListener {

    /**
     * 每个测距周期结束时回调本周期内扫描到的信标（没有信标时不回调）
     */
    void onUpdateBeacon(ArrayList<ZalvaNia> beacons);

    /**
     * 信标进入范围
     */
    void onNewBeacon(ZalvaNia beacon);

    /**
     * 信标离开范围
     */
    void onGoneBeacon(ZalvaNia beacon);

    void onError(BRTThrowable error);
}
