/*
 * Stand-in for com.zalvania.sdk.BRTThrowable of the ZalvaNia BLE beacon SDK (not served by any
 * registry): the error the manager hands to ZalvaNiaManagerListener.onError.
 */
package com.zalvania.sdk;

/**
 * 信标扫描错误
 */
public class BRTThrowable extends Exception {

    private final int errorCode;

    public BRTThrowable(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "BRTThrowable{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
