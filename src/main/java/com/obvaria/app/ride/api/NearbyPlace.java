/*
 * Represents a nearby place with a name, address, place id and coordinates, built through the
 * constructor or filled from JSON by Gson. The identifying fields are final, while the
 * single-character tag is mutable and starts as null. equals, hashCode and toString cover all six
 * fields, the tag included.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class NearbyPlace {

    @SerializedName("address")
    public final String address;

    /**
     * Public and mutable, and it feeds equals and hashCode, so changing it on an instance held in
     * a hash-based set or map makes that entry hard to find.
     */
    public Character tag;
    @SerializedName("name")
    public final String name;

    @SerializedName("placeid")
    public final String placeId;

    @SerializedName("latitude")
    public final double latitude;

    @SerializedName("longitude")
    public final double longitude;

    /**
     * Arguments come as name, address, placeId, not in field declaration order, so check call
     * sites before reordering.
     */
    public NearbyPlace(String name, String address, String placeId, double latitude, double longitude) {
        // Each of the three strings throws when null, before any field is set.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        this.name = name;
        this.address = address;
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tag = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NearbyPlace) || !Intrinsics.areEqual(this.name, ((NearbyPlace) obj).name) || !Intrinsics.areEqual(this.address, ((NearbyPlace) obj).address) || !Intrinsics.areEqual(this.placeId, ((NearbyPlace) obj).placeId) || Double.compare(this.latitude, ((NearbyPlace) obj).latitude) != 0 || Double.compare(this.longitude, ((NearbyPlace) obj).longitude) != 0 || !Intrinsics.areEqual(this.tag, ((NearbyPlace) obj).tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int hashCode2 = (hashCode + (address != null ? address.hashCode() : 0)) * 31;
        String placeId = this.placeId;
        int hashCode3 = (hashCode2 + (placeId != null ? placeId.hashCode() : 0)) * 31;
        long hashCode4 = Double.doubleToLongBits(this.latitude);
        long hashCode6 = Double.doubleToLongBits(this.longitude);
        // Latitude and longitude are each folded from 64 to 32 bits and mixed in with a factor of
        // 31 before the tag is added.
        int hashCode7 = ((hashCode3 + ((int) (hashCode4 ^ (hashCode4 >>> 32)))) * 31 + ((int) (hashCode6 ^ (hashCode6 >>> 32)))) * 31;
        Character tag = this.tag;
        int tagHash = 0;
        if (tag != null) {
            tagHash = tag.hashCode();
        }
        return hashCode7 + tagHash;
    }

    @Override
    public String toString() {
        return "NearbyPlace(name=" + this.name + ", address=" + this.address + ", placeId=" + this.placeId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", tag=" + this.tag + ")";
    }
}
