/*
 * Represents one nearby driver as a location string and a vehicle type string from JSON, compared
 * and hashed on both.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NearByDriverLocationsResponse {

    @SerializedName("driverLatLong")
    public String location;

    @SerializedName("driverVehicleType")
    public String vehicleType;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual is null-safe, so two responses that both lack the same field
            // still count as equal.
            if (!(obj instanceof NearByDriverLocationsResponse) || !Intrinsics.areEqual(this.location, ((NearByDriverLocationsResponse) obj).location) || !Intrinsics.areEqual(this.vehicleType, ((NearByDriverLocationsResponse) obj).vehicleType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String location = this.location;
        // Example: location null and vehicleType "A" hash to 0 * 31 + 65 = 65.
        int hashCode = (location != null ? location.hashCode() : 0) * 31;
        String vehicleType = this.vehicleType;
        return hashCode + (vehicleType != null ? vehicleType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NearByDriverLocationsResponse(location=" + this.location + ", vehicleType=" + this.vehicleType + ")";
    }
}
