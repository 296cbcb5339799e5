/*
 * Pairs a type string with a data string, which Gson writes under the JSON keys type and data.
 * Both must be non-null when the object is built, and the final fields cannot change afterwards.
 */
package com.obvaria.gopay.scanqr.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ScanDataExploreRequest {
    @SerializedName("type")
    private final String type;
    @SerializedName("data")
    private final String data;

    /**
     * Each argument is checked before it is assigned, so a null throws an exception and no
     * instance is built.
     */
    public ScanDataExploreRequest(String type, String data) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = type;
        this.data = data;
    }

    /**
     * Equal only when both strings match under null-safe comparison, so equality agrees with
     * hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScanDataExploreRequest)) return false;
            ScanDataExploreRequest scanDataExploreRequest = (ScanDataExploreRequest) obj;
            if (!Intrinsics.areEqual(type, scanDataExploreRequest.type)) return false;
            if (!Intrinsics.areEqual(data, scanDataExploreRequest.data)) return false;
        }
        return true;
    }

    /**
     * Multiplies the type hash by 31 and adds the data hash, counting a null as 0.
     */
    @Override
    public final int hashCode() {
        String requestType = type;
        int hash = (requestType != null ? requestType.hashCode() : 0) * 31;
        String requestData = data;
        return hash + (requestData != null ? requestData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ScanDataExploreRequest(type=" + type + ", data=" + data + ")";
    }
}
