/*
 * Adds a detailed profile payload under the "data" key to the shared success and error fields.
 * equals, hashCode and toString depend only on data, so a null payload hashes to 0 and prints as
 * data=null.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedProfileResponse extends BaseResponse {

    @SerializedName("data")
    public DetailedProfileResponseData data;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof DetailedProfileResponse)) return false;
        DetailedProfileResponse other = (DetailedProfileResponse) otherObject;
        return Intrinsics.areEqual(data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        return "DetailedProfileResponse(" +
                "data=" + data +
                ")";
    }
}
