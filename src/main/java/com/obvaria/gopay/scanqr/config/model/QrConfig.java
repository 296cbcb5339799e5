/*
 * Gson fills this model from JSON with the "activities" list and a "timestamp" string. It compares
 * fields by value, so two configs parsed from the same JSON are equal and hash alike.
 */
package com.obvaria.gopay.scanqr.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QrConfig {
    @SerializedName("activities")
    public List<QrConfigItem> activities;
    @SerializedName("timestamp")
    private String timeStamp;

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once, and a non-QrConfig or null returns false.
        if (this != other) {
            if (other instanceof QrConfig) {
                QrConfig qrConfig = (QrConfig) other;
                // Intrinsics.areEqual treats two nulls as equal, and the list comparison relies on
                // QrConfigItem.equals.
                if (Intrinsics.areEqual(this.activities, qrConfig.activities) && Intrinsics.areEqual(this.timeStamp, qrConfig.timeStamp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<QrConfigItem> list = this.activities;
        int timeStampHash = 0;
        // A null field counts as 0, so the result is 31 × hash(activities) + hash(timeStamp), and
        // a config with both fields null hashes to 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.timeStamp;
        if (str != null) {
            timeStampHash = str.hashCode();
        }
        return hashCode + timeStampHash;
    }

    @Override
    public final String toString() {
        return "QrConfig(activities=" + this.activities + ", timeStamp=" + this.timeStamp + ")";
    }
}
