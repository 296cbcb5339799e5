/*
 * Immutable Gson-mapped snapshot of a location fix, holding coordinates, accuracy and two
 * timestamps, with value-based equality, hashing and a readable string form.
 */
package com.obvaria.location.cache;

import com.google.gson.annotations.SerializedName;

public final class LocationInPreference {
    @SerializedName("accuracy")
    public final float accuracy;
    @SerializedName("elapsedTime")
    public final long elapsedTime;
    @SerializedName("latitude")
    public final double latitude;
    @SerializedName("longitude")
    public final double longitude;
    @SerializedName("time")
    public final long time;

    /**
     * Argument order is latitude, longitude, accuracy, elapsedTime, time, which differs from the
     * field declaration order, so positional callers must follow this signature.
     */
    public LocationInPreference(double latitude, double longitude, float accuracy, long elapsedTime, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.elapsedTime = elapsedTime;
        this.time = time;
    }

    /**
     * Compares the doubles and the float with Double.compare and Float.compare rather than ==, so
     * two NaN values count as equal while 0.0 and -0.0 do not; this keeps equals consistent with
     * the bit-based hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationInPreference)) {
            return false;
        }
        LocationInPreference locationInPreference = (LocationInPreference) obj;
        return Double.compare(this.latitude, locationInPreference.latitude) == 0 && Double.compare(this.longitude, locationInPreference.longitude) == 0 && Float.compare(this.accuracy, locationInPreference.accuracy) == 0 && this.elapsedTime == locationInPreference.elapsedTime && this.time == locationInPreference.time;
    }

    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Folds the 64-bit pattern into 32 bits by XORing its high half into its low half;
        // longitude, elapsedTime and time are folded the same way, and each step multiplies the
        // running hash by 31 before adding.
        int latitudeHash = (int) (latitudeBits ^ (latitudeBits >>> 32));
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        int accuracyHash = (((latitudeHash * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31) + Float.floatToIntBits(this.accuracy);
        long elapsedTime = this.elapsedTime;
        int elapsedHash = (accuracyHash * 31) + ((int) (elapsedTime ^ (elapsedTime >>> 32)));
        long time = this.time;
        return (elapsedHash * 31) + ((int) (time ^ (time >>> 32)));
    }

    public final String toString() {
        return "LocationInPreference(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ", elapsedTime=" + this.elapsedTime + ", time=" + this.time + ")";
    }
}
