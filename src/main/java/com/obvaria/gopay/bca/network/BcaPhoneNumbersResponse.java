/*
 * Reply wrapper that adds a BcaPhoneDetails payload to BaseResponse; its equals, hashCode and
 * toString look only at data.
 */
package com.obvaria.gopay.bca.network;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaPhoneNumbersResponse extends BaseResponse {
    @SerializedName("data") public BcaPhoneDetails data;

    public final String toString() {
        return "BcaPhoneNumbersResponse(data=" + this.data + ")";
    }

    /**
     * A null data field hashes to 0; inherited fields play no part.
     */
    public final int hashCode() {
        BcaPhoneDetails bcaPhoneDetails = this.data;
        return bcaPhoneDetails != null ? bcaPhoneDetails.hashCode() : 0;
    }

    /**
     * This matches on class and data only, so replies that differ only in BaseResponse fields
     * compare equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaPhoneNumbersResponse) {
                if (Intrinsics.areEqual(this.data, ((BcaPhoneNumbersResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
