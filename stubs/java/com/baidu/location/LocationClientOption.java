// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): the options a
// LocationClient runs with (mode, coordinate type, scan interval, what the fix carries).
package com.baidu.location;

/**
 * 定位参数
 */
public class LocationClientOption {

    /** 定位模式（SDK 原名，含拼写 Hight） */
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan = 0;
    private boolean openGps;
    private boolean locationNotify;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private boolean isNeedAddress;
    private boolean ignoreCacheException = true;
    private boolean ignoreKillProcess = true;
    private boolean enableSimulateGps;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        // Only stored and never read, unlike the SDK, where the mode picks GPS, network or sensor
        // sources; here isOpenGps alone sets the fix type.
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        // Only stored: fixes are not converted into this coordinate type as in the SDK.
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * 0 表示只定位一次；1000 及以上表示按此间隔（毫秒）持续定位。
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.isNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.isNeedLocationPoiList = need;
    }

    public void setIsNeedAddress(boolean need) {
        this.isNeedAddress = need;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    /** SDK 原名（大写 S） */
    public void SetIgnoreCacheException(boolean ignore) {
        this.ignoreCacheException = ignore;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        this.ignoreKillProcess = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        this.enableSimulateGps = enable;
    }
}
