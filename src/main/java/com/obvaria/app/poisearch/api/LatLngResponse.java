/*
 * Holds a coordinate pair that Gson reads from "latitude" and "longitude" into primitive doubles,
 * with value equality, hashing and a text form.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

public final class LatLngResponse {
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LatLngResponse) {
                LatLngResponse latLngResponse = (LatLngResponse) o;
                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which agrees with the bit-based hash below.
                if (Double.compare(this.latitude, latLngResponse.latitude) != 0 || Double.compare(this.longitude, latLngResponse.longitude) != 0) {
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
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        // Example: latitude 0.0 has bit pattern 0, so this term is 0 and the hash equals the
        // folded bits of longitude.
        int hashCode = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return hashCode + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LatLngResponse(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(")");
        return sb.toString();
    }
}
