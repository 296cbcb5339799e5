/*
 * Gson model that captures only a status string from a response body, with equality, hashing and
 * toString based on it.
 */
package com.obvaria.network.apierror;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponseWithStatus {
    /**
     * Private, with no constructor or accessor taking it, so its value arrives only through Gson's
     * field reflection and is read only by the methods below.
     */
    @SerializedName("status")
    private String status;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResponseWithStatus) {
                ErrorResponseWithStatus errorResponseWithStatus = (ErrorResponseWithStatus) obj;
                if (Intrinsics.areEqual(this.status, errorResponseWithStatus.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String status = this.status;
        // A null status hashes to 0, matching the null-safe comparison in equals.
        return status != null ? status.hashCode() : 0;
    }

    public final String toString() {
        return "ErrorResponseWithStatus(status=" + this.status + ")";
    }
}
