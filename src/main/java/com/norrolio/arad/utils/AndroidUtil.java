/*
 * Two device helpers: converting dp to pixels with the screen density, and checking whether the
 * active network is a connected Wi-Fi network.
 */
package com.norrolio.arad.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 与设备相关的小工具
 */
public class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * dp 转像素，四舍五入（负数同样按绝对值四舍五入）
     */
    public static int dp2px(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        // Casting truncates toward zero, so ±0.5 is added first to round half away from zero: at
        // density 1.5, 5dp is 7.5 → 8 and -5dp is -7.5 → -8.
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    /**
     * 当前是否连着 WiFi
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifiNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False while no network is active or the active one is not yet connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
