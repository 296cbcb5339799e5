/*
 * Describes one pickup point: coordinates, a name, a list of metadata strings, a place id and an
 * address read by Gson, plus a gateName character that has no serialized name. Equality and
 * hashing cover all six fields, including the private address and place id. Two points that differ
 * only in gateName are therefore unequal.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpPoints {
    @SerializedName("metadata")
    public List<String> metaData;
    @SerializedName("name")
    public String name;
    @SerializedName("coordinates")
    public LatLngResponse coordinates;
    @SerializedName("place_id")
    private String placeid;
    @SerializedName("address")
    private String address;
    public char gateName;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PickUpPoints) && Intrinsics.areEqual(this.coordinates, ((PickUpPoints) obj).coordinates) && Intrinsics.areEqual(this.name, ((PickUpPoints) obj).name) && Intrinsics.areEqual(this.metaData, ((PickUpPoints) obj).metaData) && Intrinsics.areEqual(this.address, ((PickUpPoints) obj).address) && Intrinsics.areEqual(this.placeid, ((PickUpPoints) obj).placeid) && this.gateName == ((PickUpPoints) obj).gateName;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int placeIdHash = 0;
        LatLngResponse coordinates = this.coordinates;
        int coordinatesHash = (coordinates != null ? coordinates.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (coordinatesHash + (name != null ? name.hashCode() : 0)) * 31;
        List<String> metaData = this.metaData;
        int metaDataHash = (nameHash + (metaData != null ? metaData.hashCode() : 0)) * 31;
        String address = this.address;
        int addressHash = (metaDataHash + (address != null ? address.hashCode() : 0)) * 31;
        String placeid = this.placeid;
        if (placeid != null) {
            placeIdHash = placeid.hashCode();
        }
        // The char widens to int here, so a gateName of 'A', for example, adds 65 after the final
        // multiply by 31.
        return ((addressHash + placeIdHash) * 31) + this.gateName;
    }

    @Override
    public final String toString() {
        return "PickUpPoints(coordinates=" + this.coordinates + ", name=" + this.name + ", metaData=" + this.metaData + ", address=" + this.address + ", placeid=" + this.placeid + ", gateName=" + this.gateName + ")";
    }
}
