/*
 * Stand-in for com.zalvania.sdk.command.GattConnection of the ZalvaNia BLE beacon SDK (not served
 * by any registry). The committed com.zalvania.sdk.command.BleCommand reads the GATT client of a
 * connection through getBluetoothGatt(); this holds that client.
 */
package com.zalvania.sdk.command;

import android.bluetooth.BluetoothGatt;

/**
 * 一条与信标的 GATT 连接
 */
public class GattConnection {

    private final BluetoothGatt bluetoothGatt;

    public GattConnection(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    /**
     * @return 连接的 GATT 客户端，未连接时为 null
     */
    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }
}
