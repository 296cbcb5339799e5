package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LatLongResponse {
    @SerializedName(value = "address")
    private final String address;
    @SerializedName(value = "latitude")
    public final double latitude;
    @SerializedName(value = "longitude")
    public final double longitude;
    @SerializedName(value = "name")
    private final String name;

    private LatLongResponse(char defaults) {
        this.name = null;
        this.address = null;
        this.longitude = 0.0d;
        this.latitude = 0.0d;
    }

    public LatLongResponse(byte defaults) {
        this('\u0000');
    }

    public LatLongResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LatLongResponse) {
                LatLongResponse latLongResponse = (LatLongResponse) other;
                if (Intrinsics.areEqual(name, latLongResponse.name) && Intrinsics.areEqual(address, latLongResponse.address) && Double.compare(longitude, latLongResponse.longitude) == 0 && Double.compare(latitude, latLongResponse.latitude) == 0) {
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
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int addressHash = address != null ? address.hashCode() : 0;
        long longitudeBits = Double.doubleToLongBits(longitude);
        long latitudeBits = Double.doubleToLongBits(latitude);
        return (((((nameHash + addressHash) * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31) + ((int) (latitudeBits ^ (latitudeBits >>> 32))));
    }

    @Override
    public final String toString() {
        return "LatLongResponse(name=" + name + ", address=" + address + ", longitude=" + longitude + ", latitude=" + latitude + ")";
    }
}
