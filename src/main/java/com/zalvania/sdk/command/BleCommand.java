/*
 * Base class for a single Bluetooth LE characteristic operation whose retries, timeout and
 * unsupported handling run as messages on one background thread shared by all commands. A caller
 * sets the callback and options, then hands over a GattConnection, which starts the timeout and
 * calls the subclass's execute. Subclasses supply the characteristic and call write or read; a
 * refused request schedules execute again after 500 ms, and a missing GATT or characteristic
 * reports the command as finished. The GATT callback hooks do nothing by default and are for
 * subclasses to override.
 */
package com.zalvania.sdk.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.zalvania.sdk.ZalvaNia;

import org.apache.commons.codec.binary.Hex;

public abstract class BleCommand {

    // ------------------- 全局静态字段 ------------------------
    private final static HandlerThread handlerThread = new HandlerThread("Command Handler Thread");

    static {
        handlerThread.start();
    }

    // ------------------- 实例字段 -----------------------------
    private ZalvaNia beacon;
    private int tag;
    private Bundle extras;
    protected Handler handler;
    private boolean ignoreMessages = false;
    protected GattConnection gatt = null;
    protected Callback callback;
    protected byte[] lastData;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ZalvaNia getBeacon() {
        return beacon;
    }

    public void setBeacon(ZalvaNia beacon) {
        this.beacon = beacon;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getName() {
        return "BleCommand";
    }

    /**
     * Read when startTimeout runs, so it must be set before setGattConnection; zero or less
     * disables the timeout.
     */
    private long timeoutMillis = 10000;

    public void setTimeoutMillis(long timeMillis) {
        timeoutMillis = timeMillis;
    }

    protected void startTimeout() {
        if (timeoutMillis > 0)
            handler.sendMessageDelayed(handler.obtainMessage(1), timeoutMillis);
    }

    protected void cancelTimeout() {
        handler.removeMessages(1);
    }

    public BleCommand() {

        // Message 1 means timeout, 2 means retry after the device refused a request, and 3 means
        // no usable characteristic; each action runs on the shared thread rather than the
        // caller's.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (ignoreMessages)
                    return;

                switch (msg.what) {
                    case 1:
                        log("命令超时,中止!");
                        BleCommand.this.onTimeout();
                        break;
                    case 2:
                        log("设备繁忙,重新操作!");
                        BleCommand.this.execute();
                        break;
                    case 3:
                        log("不支持当前命令!");
                        BleCommand.this.onUnsupported();
                        break;
                }
            }
        };
    }


    public void setGattConnection(GattConnection bleGatt) {
        this.gatt = bleGatt;

        // The timeout is armed before execute, so it also bounds the retries; the connection has
        // to be set here before write or read dereference it.
        startTimeout();

        execute();
    }

    protected abstract BluetoothGattCharacteristic getCharacteristic();

    protected void write(byte[] data) {

        log("write: " + String.valueOf(Hex.encodeHex(data)).toUpperCase());

        // Keeps the most recent payload for subclasses.
        lastData = data;
        BluetoothGatt gatt = this.gatt.getBluetoothGatt();
        BluetoothGattCharacteristic gattc = this.getCharacteristic();

        if (gatt != null && gattc != null) {
            gattc.setValue(data);

            boolean ws = gatt.writeCharacteristic(gattc);
            // A false return means the request was not accepted, so the whole execute is retried
            // after 500 ms while the pending timeout still runs.
            if (!ws) {
                handler.sendMessageDelayed(handler.obtainMessage(2), 500);
            }

        } else {
            handler.sendMessage(handler.obtainMessage(3));
        }

    }

    protected void read() {

        BluetoothGatt gatt = this.gatt.getBluetoothGatt();
        BluetoothGattCharacteristic gattc = this.getCharacteristic();

        if (gatt != null && gattc != null) {

            boolean readResult = gatt.readCharacteristic(gattc);

            if (!readResult) {
                handler.sendMessageDelayed(handler.obtainMessage(2), 500);
            }

        } else {
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    public abstract void execute();

    public void clearCallback() {
        // Removing every pending message also cancels the timeout and any scheduled retry.
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    public interface Callback {
        public void onFinished(BleCommand command);

        public void onError(BleCommand command, int errorCode, String msg);
    }

    // ---------------- 回调 -------------------------

    public boolean onTimeout() {
        if (callback != null) {
            // The error is reported with code 1 before clearCallback runs, because clearing sets
            // callback to null.
            callback.onError(this, 1, getName() + " 执行超时");
        }
        clearCallback();
        return false;
    }

    public void onUnsupported() {
        // An unsupported command is reported through onFinished, not onError, after the timeout is
        // cancelled.
        cancelTimeout();
        if (callback != null)
            callback.onFinished(this);
    }

    /**
     * The default hooks ignore the event and return false; subclasses override the ones their
     * operation needs.
     */
    public boolean onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
        return false;
    }

    public boolean onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
        return false;
    }

    public boolean onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        return false;
    }

    public boolean onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor c, int status) {
        return false;
    }

    public BleCommand self() {
        return this;
    }

    // ---------------- Utils -------------------------

    public void log(String msg) {
        Log.d("BleCommand", msg);
    }

}
