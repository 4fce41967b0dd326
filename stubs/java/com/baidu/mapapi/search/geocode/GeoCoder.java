// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCoder). Baidu's geocoding
// service can't be had and no place database is at hand, so the answer is built from the
// coordinates asked: address "位置(lat,lng)" (5 decimals) and a description naming the latitude
// and longitude. It is delivered to the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * 地理编码检索
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * 发起反地理编码。
     *
     * @return 请求是否发出（坐标为空或已销毁时为 false）
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, addressOf(point), describe(point));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static String addressOf(LatLng p) {
        return String.format(Locale.US, "位置(%.5f,%.5f)", p.latitude, p.longitude);
    }

    private static String describe(LatLng p) {
        return String.format(Locale.US, "%s%.5f°，%s%.5f°附近",
                p.latitude >= 0 ? "北纬" : "南纬", Math.abs(p.latitude),
                p.longitude >= 0 ? "东经" : "西经", Math.abs(p.longitude));
    }
}
