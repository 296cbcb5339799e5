/*
 * Holds the list of DeviceInfo entries found under the "devices" JSON key. Two instances are equal
 * when their lists hold equal devices in the same order.
 */
package com.obvaria.gopay.kyc;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class KYCFrameBlackList {
    @SerializedName("devices")
    public List<DeviceInfo> devices;


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KYCFrameBlackList) {
                KYCFrameBlackList list = (KYCFrameBlackList) other;
                if (Intrinsics.areEqual(this.devices, list.devices)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        List<DeviceInfo> value = this.devices;
        // A null list hashes to 0. Otherwise the List hash combines each DeviceInfo hashCode in
        // order.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "KYCFrameBlackList(devices=" + this.devices + ")";
    }
}
