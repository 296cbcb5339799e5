/*
 * Wraps a single payload read from the "data" key; equality, hashing and toString all delegate to
 * that payload, so two responses are equal exactly when their payloads are.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class WaveResponse {
    @SerializedName("data")
    public Data waveData = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaveResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.waveData, ((WaveResponse) other).waveData);
    }

    public final int hashCode() {
        if (this.waveData != null) {
            return this.waveData.hashCode();
        }
        // A null payload hashes to 0.
        return 0;
    }

    public final String toString() {
        return "WaveResponse(waveData=" + this.waveData + ")";
    }
}
