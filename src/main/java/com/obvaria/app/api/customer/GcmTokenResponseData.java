/*
 * Wraps a single message string under the JSON key "message", comparing and hashing instances by
 * that string alone.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GcmTokenResponseData {
    @SerializedName("message")
    private final String message;

    public GcmTokenResponseData(String message) {
        // A null message throws before assignment, so the zero branch in hashCode is reached only
        // when the field became null some way other than through this constructor.
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GcmTokenResponseData) && Intrinsics.areEqual(this.message, ((GcmTokenResponseData) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.message != null) {
            return this.message.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "GcmTokenResponseData(message=" + this.message + ")";
    }
}
