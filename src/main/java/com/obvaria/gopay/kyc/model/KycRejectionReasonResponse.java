/*
 * Extends BaseResponse and adds a KycRejectionData payload read from the "data" key.
 */
package com.obvaria.gopay.kyc.model;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;


public final class KycRejectionReasonResponse extends BaseResponse {
    @SerializedName("data")
    public KycRejectionData data;

    /**
     * Compares only data and never calls super.equals, so anything held in BaseResponse plays no
     * part in equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KycRejectionReasonResponse) {
                KycRejectionReasonResponse response = (KycRejectionReasonResponse) other;
                if (Intrinsics.areEqual(this.data, response.data)) {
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
        // The hash also ignores BaseResponse. It is just the data hash, or 0 when data is null.
        KycRejectionData value = this.data;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "KycRejectionReasonResponse(data=" + this.data + ")";
    }
}
