/*
 * Wraps a success flag and a CancelEstimateResponseData payload read from the success and data
 * keys. New instances in code come only from withData, which keeps an existing response's flag and
 * swaps in a new payload.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CancelEstimateResponse {
    @SerializedName("data")
    public CancelEstimateResponseData data;
    @SerializedName("success")
    public boolean isSuccessful;

    /**
     * Private, so withData is the only way code builds one; a null payload is rejected here.
     */
    private CancelEstimateResponse(boolean isSuccessful, CancelEstimateResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.isSuccessful = isSuccessful;
        this.data = data;
    }

    public static CancelEstimateResponse withData(CancelEstimateResponse response, CancelEstimateResponseData data) {
        // Reads the flag before the null check, so a null response fails on this line, and the
        // original object is left unchanged.
        boolean isSuccessful = response.isSuccessful;
        Intrinsics.checkNotNullParameter(data, "data");
        return new CancelEstimateResponse(isSuccessful, data);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CancelEstimateResponse)) {
                return false;
            }
            CancelEstimateResponse cancelEstimateResponse = (CancelEstimateResponse) obj;
            if (!(this.isSuccessful == cancelEstimateResponse.isSuccessful) || !Intrinsics.areEqual(this.data, cancelEstimateResponse.data)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        boolean isSuccessful = this.isSuccessful;
        CancelEstimateResponseData data = this.data;
        // Example: true with a null payload gives 1 * 31 + 0 = 31.
        return ((isSuccessful ? 1 : 0) * 31) + (data != null ? data.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelEstimateResponse(isSuccessful=");
        sb.append(this.isSuccessful);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
