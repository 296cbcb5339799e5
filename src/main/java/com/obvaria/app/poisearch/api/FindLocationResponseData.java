/*
 * Holds one place record that Gson reads from the keys address, latitude, longitude, name and
 * placeid, and gives it value equality, hashing and a text form. The coordinates are primitive
 * doubles, so a reply without them leaves 0.0 rather than null, while the three strings can stay
 * null. Equality and hashing both go over the same five fields, so equal records always hash
 * alike.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FindLocationResponseData {
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "placeid")
    private String placeId;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindLocationResponseData) {
                FindLocationResponseData findLocationResponseData = (FindLocationResponseData) other;
                // Coordinates are compared with Double.compare, so NaN equals NaN and 0.0 differs
                // from -0.0, which keeps equals consistent with the bit-based hash below.
                if (!Intrinsics.areEqual(this.name, findLocationResponseData.name) || !Intrinsics.areEqual(this.address, findLocationResponseData.address) || Double.compare(this.latitude, findLocationResponseData.latitude) != 0 || Double.compare(this.longitude, findLocationResponseData.longitude) != 0 || !Intrinsics.areEqual(this.placeId, findLocationResponseData.placeId)) {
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
        String name = this.name;
        // Fields are mixed in the order name, address, latitude, longitude, placeId; each step
        // multiplies the running value by 31, and null strings count as 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int hashCode2 = (hashCode + (address != null ? address.hashCode() : 0)) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        // Folds the 64-bit pattern of latitude into an int by XORing its high and low halves, the
        // same rule Double.hashCode uses.
        int i = (hashCode2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        int result = (i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        String placeId = this.placeId;
        return result + (placeId != null ? placeId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FindLocationResponseData(name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", placeId=");
        sb.append(this.placeId);
        sb.append(")");
        return sb.toString();
    }
}
