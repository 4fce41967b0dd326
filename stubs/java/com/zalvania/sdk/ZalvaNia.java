/*
 * Stand-in for com.zalvania.sdk.ZalvaNia of the ZalvaNia BLE beacon SDK (not served by any
 * registry): one ranged beacon. The app reads its minor and logs it; it travels between screens
 * in an Intent extra, hence Parcelable and Serializable. Only the minor comes from the ranging
 * setting (ZalvaNiaManager); major, UUID and MAC address are plain values derived from it.
 */
package com.zalvania.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * 蓝牙信标
 */
public class ZalvaNia implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private final int minor;
    private final int major;
    private final String uuid;
    private final String macAddress;

    public ZalvaNia(int minor) {
        this.minor = minor;
        // 由 minor 推出的固定值：major 为 minor 的高字节，UUID / MAC 以 minor 结尾
        this.major = (minor >>> 8) & 0xFF;
        this.uuid = String.format(Locale.US, "00000000-0000-0000-0000-00000000%04X", minor & 0xFFFF);
        this.macAddress = String.format(Locale.US, "C0:00:00:00:%02X:%02X", (minor >>> 8) & 0xFF, minor & 0xFF);
    }

    protected ZalvaNia(Parcel in) {
        minor = in.readInt();
        major = in.readInt();
        uuid = in.readString();
        macAddress = in.readString();
    }

    public int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return "ZalvaNia{uuid=" + uuid + ", major=" + major + ", minor=" + minor + ", mac=" + macAddress + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minor);
        dest.writeInt(major);
        dest.writeString(uuid);
        dest.writeString(macAddress);
    }

    public static final Creator<ZalvaNia> CREATOR = new Creator<ZalvaNia>() {
        @Override
        public ZalvaNia createFromParcel(Parcel in) {
            return new ZalvaNia(in);
        }

        @Override
        public ZalvaNia[] newArray(int size) {
            return new ZalvaNia[size];
        }
    };
}
