/*
 * Wraps the route polyline string read from the "routePolyline" key. Equality, hashing and
 * toString all depend on that one string, and a null polyline hashes to 0.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Route {
    @SerializedName("routePolyline")
    public String routePolyline;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Route) && Intrinsics.areEqual(this.routePolyline, ((Route) obj).routePolyline);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String routePolyline = this.routePolyline;
        return routePolyline != null ? routePolyline.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Route(routePolyline=" + this.routePolyline + ")";
    }
}
