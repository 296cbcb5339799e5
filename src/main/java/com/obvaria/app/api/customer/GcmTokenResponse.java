/*
 * Response wrapper holding a message object under "data" and a flag under "success", with equals,
 * hashCode and toString built from both values.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GcmTokenResponse {
    @SerializedName("data")
    private final GcmTokenResponseData data;
    @SerializedName("success")
    private final boolean success;

    public GcmTokenResponse(GcmTokenResponseData gcmTokenResponseData) {
        Intrinsics.checkParameterIsNotNull(gcmTokenResponseData, "data");
        this.data = gcmTokenResponseData;
        // The constructor always stores false here; only the data argument is null-checked.
        this.success = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GcmTokenResponse) && Intrinsics.areEqual(this.data, ((GcmTokenResponse) obj).data) && this.success == ((GcmTokenResponse) obj).success;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the data hash times 31, plus 1 when success is true; a null data with success
        // true gives 1.
        int hashCode = (this.data != null ? this.data.hashCode() : 0) * 31;
        return (this.success ? 1 : 0) + hashCode;
    }

    @Override
    public final String toString() {
        return "GcmTokenResponse(data=" + this.data + ", success=" + this.success + ")";
    }
}
