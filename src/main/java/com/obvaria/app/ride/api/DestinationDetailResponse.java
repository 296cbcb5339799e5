/*
 * Holds the details of a destination place, read from the name, address, latitude, longitude and
 * placeid keys. Equality and hashing take the fields in the order name, address, latitude,
 * longitude and place id, so the two methods agree.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationDetailResponse {
    @SerializedName("address")
    private String address;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key is placeid with no separator, unlike the snake_case keys used elsewhere in this
     * package.
     */
    @SerializedName("placeid")
    private String placeId;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DestinationDetailResponse) && Intrinsics.areEqual(this.name, ((DestinationDetailResponse) obj).name) && Intrinsics.areEqual(this.address, ((DestinationDetailResponse) obj).address) && Double.compare(this.latitude, ((DestinationDetailResponse) obj).latitude) == 0 && Double.compare(this.longitude, ((DestinationDetailResponse) obj).longitude) == 0 && Intrinsics.areEqual(this.placeId, ((DestinationDetailResponse) obj).placeId);
        }
        return true;
    }

    public final int hashCode() {
        String name = this.name;
        int placeIdHash = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int addressHash = ((address != null ? address.hashCode() : 0) + nameHash) * 31;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Each coordinate's bits are folded to an int as Double.hashCode does before joining the
        // running total, which is multiplied by 31 after every field but the last.
        int latitudeHash = (addressHash + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31;
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        int longitudeHash = (latitudeHash + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31;
        String placeId = this.placeId;
        if (placeId != null) {
            placeIdHash = placeId.hashCode();
        }
        return longitudeHash + placeIdHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DestinationDetailResponse(name=");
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
