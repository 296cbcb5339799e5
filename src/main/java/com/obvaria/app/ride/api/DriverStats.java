/*
 * Wraps the driver's completed-trip data from the "completed_trips" key and bases equality,
 * hashing and toString on that one field alone.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DriverStats {
    @SerializedName("completed_trips")
    public CompletedTrips completedTrips;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DriverStats) {
                if (!Intrinsics.areEqual(this.completedTrips, ((DriverStats) obj).completedTrips)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CompletedTrips completedTrips = this.completedTrips;
        // A null field hashes to 0, which agrees with equals treating two null fields as equal.
        return completedTrips != null ? completedTrips.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "DriverStats(completedTrips=" + this.completedTrips + ")";
    }
}
