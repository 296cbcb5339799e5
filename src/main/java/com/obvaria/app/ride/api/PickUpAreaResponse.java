/*
 * Describes a pickup area: a list of vertex coordinates, plus a place id, name and address. It is
 * the area half of PredefinedPOIResponse, and Gson fills its mutable public fields from the
 * snake_case keys. Equals and hashCode compare all four fields and treat two nulls as equal. The
 * vertex lists are compared element by element through LatLngResponse's own equality.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpAreaResponse {
    @SerializedName("address")
    public String address;
    @SerializedName("name")
    public String name;
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("vertices")
    public List<LatLngResponse> vertices;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PickUpAreaResponse) && Intrinsics.areEqual(this.vertices, ((PickUpAreaResponse) obj).vertices) && Intrinsics.areEqual(this.placeId, ((PickUpAreaResponse) obj).placeId) && Intrinsics.areEqual(this.name, ((PickUpAreaResponse) obj).name) && Intrinsics.areEqual(this.address, ((PickUpAreaResponse) obj).address);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int addressHash = 0;
        List<LatLngResponse> vertices = this.vertices;
        // The hash order is vertices, placeId, name, address, and equals checks the same four
        // fields, so equal objects always hash alike.
        int verticesHash = (vertices != null ? vertices.hashCode() : 0) * 31;
        String placeId = this.placeId;
        int placeIdHash = (verticesHash + (placeId != null ? placeId.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (placeIdHash + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.address;
        if (address != null) {
            addressHash = address.hashCode();
        }
        return nameHash + addressHash;
    }

    @Override
    public final String toString() {
        return "PickUpAreaResponse(vertices=" + this.vertices + ", placeId=" + this.placeId + ", name=" + this.name + ", address=" + this.address + ")";
    }
}
