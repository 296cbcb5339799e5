/*
 * Wraps a ScanDataExploreResponseData decoded from the JSON key data on top of BaseResponse;
 * equality, hashing and the text output use only that payload.
 */
package com.obvaria.gopay.scanqr.model;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class ScanDataExploreResponse extends BaseResponse {
    @SerializedName("data")
    public ScanDataExploreResponseData data;

    /**
     * A null payload equals only another null payload, and fields inherited from BaseResponse are
     * not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanDataExploreResponse) {
                ScanDataExploreResponse response = (ScanDataExploreResponse) obj;
                if (Intrinsics.areEqual(data, response.data))
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A null payload hashes to 0, matching equals.
     */
    @Override
    public final int hashCode() {
        ScanDataExploreResponseData data = this.data;
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ScanDataExploreResponse(data=" + data + ")";
    }
}
