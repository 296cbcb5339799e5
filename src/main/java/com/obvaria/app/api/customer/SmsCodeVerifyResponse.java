/*
 * Holds a nullable customer id read from the JSON key "customerId", with equality and hashing by
 * that value.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SmsCodeVerifyResponse {
    @SerializedName("customerId")
    private Integer customerId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SmsCodeVerifyResponse) && Intrinsics.areEqual(this.customerId, ((SmsCodeVerifyResponse) obj).customerId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the int value itself, so id 42 hashes to 42. Null hashes to 0, the
        // same as id 0, but equals still tells them apart.
        if (this.customerId != null) {
            return this.customerId.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "SmsCodeVerifyResponse(customerId=" + this.customerId + ")";
    }
}
