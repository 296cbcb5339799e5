/*
 * Gson-serializable position value that copies longitude, latitude, accuracy and fix time from an
 * Android Location, or holds zeros when built empty or from null. Equality and hashing use
 * longitude, latitude and accuracy only. Two fixes at the same spot with different times therefore
 * compare equal and hash alike.
 */
package com.obvaria.app.util;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("accuracy")
    public float accuracy;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("locationCachedTime")
    public long locationCachedTime;
    @SerializedName("longitude")
    public double longitude;

    public String toString() {
        return "Location{longitude=" + this.longitude + ", latitude=" + this.latitude + ", accuracy=" + this.accuracy + '}';
    }

    /**
     * With a null argument, the coordinates and accuracy are zero and locationCachedTime keeps its
     * default of 0.
     */
    public Location(android.location.Location location) {
        if (location != null) {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
            this.accuracy = location.getAccuracy();
            this.locationCachedTime = location.getTime();
            return;
        }
        this.longitude = 0.0d;
        this.latitude = 0.0d;
        this.accuracy = 0.0f;
    }

    /**
     * No-argument form, which Gson can use when creating instances from JSON; all fields start at
     * zero.
     */
    public Location() {
        this.longitude = 0.0d;
        this.latitude = 0.0d;
        this.accuracy = 0.0f;
    }

    /**
     * Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This matches the
     * bit patterns that hashCode hashes.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Location location = (Location) o;
        if (Double.compare(location.longitude, this.longitude) != 0) {
            return false;
        }
        if (Double.compare(location.latitude, this.latitude) != 0) {
            return false;
        }
        if (Double.compare((double) location.accuracy, (double) this.accuracy) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three fields as lon*961 + lat*31 + acc. Each term folds the value's 64-bit
     * pattern into an int by XOR of its two halves. Accuracy is widened to double first, as in
     * equals.
     */
    public int hashCode() {
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        int result = ((int) (longitudeBits ^ (longitudeBits >>> 32))) * 31;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        result = (result + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31;
        long accuracyBits = Double.doubleToLongBits(this.accuracy);
        return result + ((int) (accuracyBits ^ (accuracyBits >>> 32)));
    }
}
