/*
 * Holds the reverse-geocode answer for one coordinate: the best match's name, place id and
 * address, plus a list of additional nearby places. A private latLng field sits beside them with
 * no serialized name and no setter in this class. It still takes part in equals, hashCode and
 * toString like the other fields.
 */
package com.obvaria.app.ride.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseGeocodeResponse {
    @SerializedName("additional_results")
    public List<NearbyPlace> nearbyPlacesList;
    private LatLng latLng;
    @SerializedName("name")
    public String name;
    /**
     * The key here is "placeid" without an underscore, unlike the "place_id" key the pickup
     * classes use.
     */
    @SerializedName("placeid")
    public String placeId;
    @SerializedName("address")
    public String address;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ReverseGeocodeResponse) && Intrinsics.areEqual(this.name, ((ReverseGeocodeResponse) obj).name) && Intrinsics.areEqual(this.address, ((ReverseGeocodeResponse) obj).address) && Intrinsics.areEqual(this.placeId, ((ReverseGeocodeResponse) obj).placeId) && Intrinsics.areEqual(this.nearbyPlacesList, ((ReverseGeocodeResponse) obj).nearbyPlacesList) && Intrinsics.areEqual(this.latLng, ((ReverseGeocodeResponse) obj).latLng);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int latLngHash = 0;
        String name = this.name;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int addressHash = (nameHash + (address != null ? address.hashCode() : 0)) * 31;
        String placeId = this.placeId;
        int placeIdHash = (addressHash + (placeId != null ? placeId.hashCode() : 0)) * 31;
        List<NearbyPlace> nearbyPlacesList = this.nearbyPlacesList;
        // In the order name, address, placeId and nearby list, each field's hash is added and the
        // total multiplied by 31. latLng is added last without a multiply, and null counts as 0
        // throughout.
        int nearbyHash = (placeIdHash + (nearbyPlacesList != null ? nearbyPlacesList.hashCode() : 0)) * 31;
        LatLng latLng = this.latLng;
        if (latLng != null) {
            latLngHash = latLng.hashCode();
        }
        return nearbyHash + latLngHash;
    }

    @Override
    public final String toString() {
        return "ReverseGeocodeResponse(name=" + this.name + ", address=" + this.address + ", placeId=" + this.placeId + ", nearbyPlacesList=" + this.nearbyPlacesList + ", latLng=" + this.latLng + ")";
    }
}
