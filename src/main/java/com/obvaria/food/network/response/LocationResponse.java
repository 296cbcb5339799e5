/*
 * Describes a named location: name, address, note, a latLong string and a distance, each mapped to
 * a JSON key. The public no-arg constructor chains through a private byte overload to a private
 * constructor. That constructor sets the four strings to empty strings and distance to 0.0. equals
 * compares all five fields, hashCode folds them in the same order, and toString prints them.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LocationResponse {
    @SerializedName(value = "address")
    public final String address;
    @SerializedName(value = "distance")
    public final double distance;
    /**
     * Coordinates arrive here as a single string, not as two doubles as in LatLongResponse.
     */
    @SerializedName(value = "latLong")
    public final String latLong;
    @SerializedName(value = "name")
    public final String name;
    @SerializedName(value = "note")
    public final String note;

    private LocationResponse(String name, String address, String note, String latLong) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        this.name = name;
        this.address = address;
        this.note = note;
        this.latLong = latLong;
        // distance is not a constructor parameter, so a nonzero value can only come from
        // deserialization.
        this.distance = 0.0d;
    }

    private LocationResponse(byte defaults) {
        this("", "", "", "");
    }

    public LocationResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationResponse) {
                LocationResponse locationResponse = (LocationResponse) other;
                // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count
                // as different. This matches the bit-pattern hashing below.
                if (Intrinsics.areEqual(name, locationResponse.name) && Intrinsics.areEqual(address, locationResponse.address) && Intrinsics.areEqual(note, locationResponse.note) && Intrinsics.areEqual(latLong, locationResponse.latLong) && Double.compare(distance, locationResponse.distance) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        String note = this.note;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        String latLong = this.latLong;
        int latLongHash = latLong != null ? latLong.hashCode() : 0;
        // The 64-bit pattern is folded to an int by XORing its high and low halves, the same
        // mixing that Double.hashCode uses.
        long distanceBits = Double.doubleToLongBits(distance);
        return (((result + latLongHash) * 31) + ((int) (distanceBits ^ (distanceBits >>> 32))));
    }

    @Override
    public final String toString() {
        return "LocationResponse(name=" + name + ", address=" + address + ", note=" + note + ", latLong=" + latLong + ", distance=" + distance + ")";
    }
}
