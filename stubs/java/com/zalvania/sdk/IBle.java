/*
 * Stand-in for com.zalvania.sdk.IBle of the ZalvaNia BLE beacon SDK (not served by any registry).
 * The app only keeps the value ZalvaNiaManager.getIBle() returns (L4Application.getIBle) and calls
 * nothing on it, so the type has no members here.
 */
package com.zalvania.sdk;

/**
 * 蓝牙操作入口（由 ZalvaNiaManager 提供）
 */
public interface IBle {
}
