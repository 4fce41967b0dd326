// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener): receives the fixes
// a LocationClient reports.
package com.baidu.location;

/**
 * 定位结果回调
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
