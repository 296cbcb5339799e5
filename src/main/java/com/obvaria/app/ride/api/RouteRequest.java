/*
 * Holds a route query, an origin and a destination coordinate string plus an integer service type,
 * which Gson maps to the annotated keys; equality and hashing cover all three fields.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RouteRequest {
    @SerializedName("originLatLong")
    private String originLatLong = null;
    @SerializedName("destinationLatLong")
    private String destinationLatLong = null;
    @SerializedName("serviceType")
    private int serviceType = 0;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteRequest)) {
            return false;
        }
        RouteRequest routeRequest = (RouteRequest) other;
        // Intrinsics.areEqual is null-safe, so two unset coordinates compare equal instead of
        // throwing.
        return Intrinsics.areEqual(this.originLatLong, routeRequest.originLatLong) && Intrinsics.areEqual(this.destinationLatLong, routeRequest.destinationLatLong) && this.serviceType == routeRequest.serviceType;
    }

    public final int hashCode() {
        // Nulls count as 0: with both strings null and serviceType 2, the result is (0*31 + 0)*31
        // + 2 = 2.
        return ((((this.originLatLong != null ? this.originLatLong.hashCode() : 0) * 31) + (this.destinationLatLong != null ? this.destinationLatLong.hashCode() : 0)) * 31) + this.serviceType;
    }

    public final String toString() {
        return "RouteRequest(originLatLong=" + this.originLatLong + ", destinationLatLong=" + this.destinationLatLong + ", serviceType=" + this.serviceType + ")";
    }
}
