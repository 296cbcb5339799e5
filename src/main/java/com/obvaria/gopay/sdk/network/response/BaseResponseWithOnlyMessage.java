/*
 * Wraps a response body whose only content is a message string that Gson reads from the "message"
 * key, and compares, hashes and prints it by that single value.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponseWithOnlyMessage {

    @SerializedName("message")
    public String message;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BaseResponseWithOnlyMessage)) return false;
        BaseResponseWithOnlyMessage other = (BaseResponseWithOnlyMessage) otherObject;
        return Intrinsics.areEqual(message, other.message);
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0, which fits equals treating two null messages as equal.
        int result = message != null ? message.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        return "BaseResponseWithOnlyMessage(" +
                "message=" + message +
                ")";
    }
}
