/*
 * Immutable route record that Gson maps to the origin_* and destination_* keys plus
 * route_polyline. Java callers cannot reach the private constructor directly. copyWithDestination
 * builds a new instance that keeps the pickup side, the note and the polyline of an existing one,
 * and replaces the four destination values. equals, hashCode and toString each cover the same ten
 * fields in the same order.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Address {
    @SerializedName("origin_name")
    public final String pickupName;
    @SerializedName("origin_address")
    public final String pickupAddress;
    @SerializedName("origin_lat_long")
    public final String pickupLatLng;
    @SerializedName("origin_placeid")
    public final String pickUpPlaceId;
    @SerializedName("origin_note")
    public final String pickupNote;
    @SerializedName("destination_name")
    public final String destinationName;
    @SerializedName("destination_address")
    public final String destinationAddress;
    @SerializedName("destination_placeid")
    public final String destinationPlaceId;
    @SerializedName("destination_lat_long")
    public final String latLongDestination;
    /**
     * copyWithDestination keeps this unchanged, so a copy with a new destination still carries the
     * original polyline.
     */
    @SerializedName("route_polyline")
    public final String routePolyline;

    /**
     * Eight values must be non-null; pickupNote and destinationPlaceId are the only ones allowed
     * to be null.
     */
    private Address(String pickupName, String pickupAddress, String pickupLatLng, String pickUpPlaceId, String pickupNote, String destinationName, String destinationAddress, String destinationPlaceId, String latLongDestination, String routePolyline) {
        Intrinsics.checkParameterIsNotNull(pickupName, "pickupName");
        Intrinsics.checkParameterIsNotNull(pickupAddress, "pickupAddress");
        Intrinsics.checkParameterIsNotNull(pickupLatLng, "pickupLatLng");
        Intrinsics.checkParameterIsNotNull(pickUpPlaceId, "pickUpPlaceId");
        Intrinsics.checkParameterIsNotNull(destinationName, "destinationName");
        Intrinsics.checkParameterIsNotNull(destinationAddress, "destinationAddress");
        Intrinsics.checkParameterIsNotNull(latLongDestination, "latLongDestination");
        Intrinsics.checkParameterIsNotNull(routePolyline, "routePolyline");
        this.pickupName = pickupName;
        this.pickupAddress = pickupAddress;
        this.pickupLatLng = pickupLatLng;
        this.pickUpPlaceId = pickUpPlaceId;
        this.pickupNote = pickupNote;
        this.destinationName = destinationName;
        this.destinationAddress = destinationAddress;
        this.destinationPlaceId = destinationPlaceId;
        this.latLongDestination = latLongDestination;
        this.routePolyline = routePolyline;
    }

    /**
     * Checks the source's kept pickup fields and polyline, and the new destination values, up
     * front; the constructor then checks the same eight values again. address itself must be
     * non-null, since its fields are read immediately. Example: copying with destinationPlaceId
     * null is allowed, while a null destinationName throws with that name in the message.
     */
    public static Address copyWithDestination(Address address, String destinationName, String destinationAddress, String destinationPlaceId, String latLongDestination) {
        Intrinsics.checkParameterIsNotNull(address.pickupName, "pickupName");
        Intrinsics.checkParameterIsNotNull(address.pickupAddress, "pickupAddress");
        Intrinsics.checkParameterIsNotNull(address.pickupLatLng, "pickupLatLng");
        Intrinsics.checkParameterIsNotNull(address.pickUpPlaceId, "pickUpPlaceId");
        Intrinsics.checkParameterIsNotNull(destinationName, "destinationName");
        Intrinsics.checkParameterIsNotNull(destinationAddress, "destinationAddress");
        Intrinsics.checkParameterIsNotNull(latLongDestination, "latLongDestination");
        Intrinsics.checkParameterIsNotNull(address.routePolyline, "routePolyline");
        return new Address(address.pickupName, address.pickupAddress, address.pickupLatLng, address.pickUpPlaceId, address.pickupNote, destinationName, destinationAddress, destinationPlaceId, latLongDestination, address.routePolyline);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only another Address that matches on all
        // ten fields is equal, and areEqual treats two nulls as a match.
        if (this != obj) {
            if (obj instanceof Address) {
                Address address = (Address) obj;
                if (Intrinsics.areEqual(pickupName, address.pickupName) && Intrinsics.areEqual(pickupAddress, address.pickupAddress) && Intrinsics.areEqual(pickupLatLng, address.pickupLatLng) && Intrinsics.areEqual(pickUpPlaceId, address.pickUpPlaceId) && Intrinsics.areEqual(pickupNote, address.pickupNote) && Intrinsics.areEqual(destinationName, address.destinationName) && Intrinsics.areEqual(destinationAddress, address.destinationAddress) && Intrinsics.areEqual(destinationPlaceId, address.destinationPlaceId) && Intrinsics.areEqual(latLongDestination, address.latLongDestination) && Intrinsics.areEqual(routePolyline, address.routePolyline)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 for null, is added and then multiplied by 31; the last field's
        // hash is added without a multiply. Example: with only routePolyline set, every earlier
        // step yields 0 and the result is routePolyline.hashCode().
        String value = pickupName;
        int i = 0;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = pickupAddress;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = pickupLatLng;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = pickUpPlaceId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = pickupNote;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = destinationName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = destinationAddress;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = destinationPlaceId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = latLongDestination;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = routePolyline;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Lists all ten fields by name; string concatenation renders nulls as the text null.
        return "Address(pickupName=" + pickupName + ", pickupAddress=" + pickupAddress + ", pickupLatLng=" + pickupLatLng + ", pickUpPlaceId=" + pickUpPlaceId + ", pickupNote=" + pickupNote + ", destinationName=" + destinationName + ", destinationAddress=" + destinationAddress + ", destinationPlaceId=" + destinationPlaceId + ", latLongDestination=" + latLongDestination + ", routePolyline=" + routePolyline + ")";
    }
}
