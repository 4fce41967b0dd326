// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener):
// receives the answers of a GeoCoder.
package com.baidu.mapapi.search.geocode;

/**
 * 地理编码 / 反地理编码结果回调
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
