/*
 * Adds a card-list payload under the "data" key to the shared success and error fields. equals,
 * hashCode and toString look only at data, so two responses with equal data match even if success
 * or errorList differ.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardDetailsResponse extends BaseResponse {

    @SerializedName("data")
    public BcaCardDetailsData data;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BcaCardDetailsResponse)) return false;
        BcaCardDetailsResponse other = (BcaCardDetailsResponse) otherObject;
        return Intrinsics.areEqual(data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        return "BcaCardDetailsResponse(" +
                "data=" + data +
                ")";
    }
}
