/*
 * Holds a latitude and longitude pair read by Gson, with equality and hashing over both
 * coordinates.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

public final class LatLngResponse {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
            // keeping equals consistent with the bit-based hashCode.
            return (obj instanceof LatLngResponse) && Double.compare(this.latitude, ((LatLngResponse) obj).latitude) == 0 && Double.compare(this.longitude, ((LatLngResponse) obj).longitude) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long hashCode = Double.doubleToLongBits(this.latitude);
        // The factor of 31 makes order matter, so swapped coordinates usually hash differently.
        int hashCode2 = ((int) (hashCode ^ (hashCode >>> 32))) * 31;
        long hashCode3 = Double.doubleToLongBits(this.longitude);
        return hashCode2 + ((int) (hashCode3 ^ (hashCode3 >>> 32)));
    }

    @Override
    public String toString() {
        return "LatLngResponse(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
