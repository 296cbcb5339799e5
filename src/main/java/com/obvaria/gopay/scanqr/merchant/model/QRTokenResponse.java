/*
 * Wraps a QRToken decoded from the JSON key data on top of BaseResponse; equality, hashing and the
 * text form look only at that token.
 */
package com.obvaria.gopay.scanqr.merchant.model;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class QRTokenResponse extends BaseResponse {
    @SerializedName("data")
    public QRToken data;

    /**
     * Fields inherited from BaseResponse take no part, so two responses with equal tokens compare
     * equal whatever else they carry.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QRTokenResponse) {
                QRTokenResponse response = (QRTokenResponse) obj;
                if (Intrinsics.areEqual(data, response.data))
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A null token hashes to 0.
     */
    @Override
    public final int hashCode() {
        QRToken token = data;
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "QRTokenResponse(data=" + data + ")";
    }
}
