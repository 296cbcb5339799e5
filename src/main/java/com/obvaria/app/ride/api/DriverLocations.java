/*
 * Holds a driver's path as a list of map coordinates plus an optional ETA, read from the
 * "driverPath" and "eta" JSON keys, with value-based equality, hashing and a readable toString.
 */
package com.obvaria.app.ride.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLocations {
    @SerializedName("driverPath")
    public List<LatLng> locations;
    @SerializedName("eta")
    public Integer eta;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DriverLocations) {
                DriverLocations driverLocations = (DriverLocations) obj;
                // Lists compare element by element in order, so the same points in a different
                // order make two instances unequal; Intrinsics.areEqual treats two nulls as equal.
                if (!Intrinsics.areEqual(this.locations, driverLocations.locations) || !Intrinsics.areEqual(this.eta, driverLocations.eta)) {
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
        List<LatLng> locations = this.locations;
        int i = 0;
        // A null field counts as 0; for example, null locations with eta 5 hash to 0 * 31 + 5 = 5,
        // since an Integer hashes to its own value.
        int hashCode = (locations != null ? locations.hashCode() : 0) * 31;
        Integer eta = this.eta;
        if (eta != null) {
            i = eta.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "DriverLocations(locations=" + this.locations + ", eta=" + this.eta + ")";
    }
}
