/*
 * Gson-mapped reply that holds the session id read from the JSON key session_id, with value
 * equality on that id.
 */
package com.obvaria.app.goid;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoAuthResponse {
    @SerializedName("session_id")
    String sessionId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The comparison is null-safe, so two responses that both lack a session id are equal,
            // matching the 0 that hashCode gives for null.
            return (obj instanceof GoAuthResponse) && Intrinsics.areEqual(sessionId, ((GoAuthResponse) obj).sessionId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = sessionId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "GoAuthResponse(sessionId=" + sessionId + ")";
    }
}
