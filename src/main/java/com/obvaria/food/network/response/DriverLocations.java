/*
 * Wraps a list of map coordinates read from the driverPath key, and compares, hashes and prints by
 * that list.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DriverLocations {

    @SerializedName("driverPath")
    public final List<LatLng> locations;

    private DriverLocations(List<LatLng> locations) {
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        this.locations = locations;
    }

    /**
     * Uses Kotlin's shared EmptyList singleton, so a default instance carries an empty read-only
     * list instead of null.
     */
    public DriverLocations(byte b) {
        this(EmptyList.INSTANCE);
    }

    public DriverLocations() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DriverLocations) {
                if (!Intrinsics.areEqual(this.locations, ((DriverLocations) obj).locations)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        List<LatLng> locations = this.locations;
        // List.hashCode combines each LatLng's hash in order, so the same points in a different
        // order hash differently.
        return locations != null ? locations.hashCode() : 0;
    }

    public final String toString() {
        return "DriverLocations(locations=" + this.locations + ")";
    }
}
