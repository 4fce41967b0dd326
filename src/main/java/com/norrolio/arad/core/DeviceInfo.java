/*
 * Reports screen metrics through the application context, reading DisplayMetrics on every call so
 * the width follows rotation.
 */
package com.norrolio.arad.core;

import android.content.Context;

/**
 * 设备信息，数值在读取时计算（屏幕旋转后也正确）。
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 屏幕宽度，单位像素
     */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
