/*
 * Maps a device model and manufacturer from JSON through Gson and gives value equality over both
 * fields. KYCFrameBlackList keeps a list of these, so its list equality and hash depend on the
 * methods here.
 */
package com.obvaria.gopay.kyc;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DeviceInfo {
    @SerializedName("model")
    public String model;
    @SerializedName("manufacturer")
    public String manufacturer;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceInfo) {
                DeviceInfo info = (DeviceInfo) other;
                if (Intrinsics.areEqual(this.model, info.model) && Intrinsics.areEqual(this.manufacturer, info.manufacturer)) {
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
        String value = this.model;
        // A null field hashes as 0. The model hash is multiplied by 31 before the manufacturer
        // hash is added, so swapping the two values usually changes the result.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.manufacturer;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DeviceInfo(model=" + this.model + ", manufacturer=" + this.manufacturer + ")";
    }
}
