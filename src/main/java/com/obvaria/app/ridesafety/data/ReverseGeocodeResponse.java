/*
 * Holds the place that SafetyAPI.reverseGeocode returns for a location. Gson reads the name,
 * address and place id from the keys in each SerializedName. toString, hashCode and equals are
 * value-based over those three plus latLng.
 */
package com.obvaria.app.ridesafety.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseGeocodeResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    public String address;

    @SerializedName("placeid")
    private String placeId;

    /**
     * Unlike the other fields it carries no SerializedName; LatLng comes from the Google Maps
     * model and takes part in equals and hashCode.
     */
    private LatLng latLng;

    @Override
    public final String toString() {
        return "ReverseGeocodeResponse(name=" + name + ", address=" + address + ", placeId=" + placeId + ", latLng=" + latLng + ")";
    }

    @Override
    public final int hashCode() {
        // Null fields add 0 to the 31-based fold.
        return ((((name != null ? name.hashCode() : 0) * 31 + (address != null ? address.hashCode() : 0)) * 31 + (placeId != null ? placeId.hashCode() : 0)) * 31 + (latLng != null ? latLng.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof ReverseGeocodeResponse)) {
                ReverseGeocodeResponse item = (ReverseGeocodeResponse) other;
                if (Intrinsics.areEqual(name, item.name) && Intrinsics.areEqual(address, item.address) && Intrinsics.areEqual(placeId, item.placeId) && Intrinsics.areEqual(latLng, item.latLng))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
