/*
 * Reply wrapper that adds a BcaCardTopUpDetails payload to BaseResponse; equality, hashing and
 * toString depend on data alone.
 */
package com.obvaria.gopay.bca.network;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaTopUpCardResponse extends BaseResponse {

    @SerializedName("data") public BcaCardTopUpDetails data;

    public final String toString() {
        return "BcaTopUpCardResponse(data=" + this.data + ")";
    }

    /**
     * The hash delegates to the payload, so it equals the reference id's hash, or 0 when either
     * one is null.
     */
    public final int hashCode() {
        BcaCardTopUpDetails bcaCardTopUpDetails = this.data;
        return bcaCardTopUpDetails != null ? bcaCardTopUpDetails.hashCode() : 0;
    }

    /**
     * Replies with equal payloads compare equal, whatever fields BaseResponse holds.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaTopUpCardResponse) {
                if (Intrinsics.areEqual(this.data, ((BcaTopUpCardResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
