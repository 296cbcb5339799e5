/*
 * Holds a completed-trip count and a message from the count and message keys.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedTrips {
    /**
     * Boxed Double, so a missing count stays null rather than 0.0; null and 0.0 are unequal under
     * equals even though both hash to 0.
     */
    @SerializedName("count")
    private Double count;
    @SerializedName("message")
    public String message;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual is null-safe and falls back to Double.equals, so two NaN counts
            // are equal.
            return (obj instanceof CompletedTrips) && Intrinsics.areEqual((Object) this.count, (Object) ((CompletedTrips) obj).count) && Intrinsics.areEqual(this.message, ((CompletedTrips) obj).message);
        }
        return true;
    }

    public final int hashCode() {
        Double count = this.count;
        int messageHash = 0;
        int countHash = (count != null ? count.hashCode() : 0) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }
        return countHash + messageHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CompletedTrips(count=");
        sb.append(this.count);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
