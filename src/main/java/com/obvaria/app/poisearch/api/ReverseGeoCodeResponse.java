/*
 * Holds the name and address returned for a reverse geocode, with value equality, hashing and a
 * text form. The public no-argument constructor goes through a private byte overload into the
 * checked constructor with two empty strings, so an instance starts with both fields empty before
 * Gson sets whichever keys the reply carries.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseGeoCodeResponse {
    @SerializedName(value = "address")
    public final String address;
    @SerializedName(value = "name")
    public final String name;

    /**
     * Throws through checkNotNullParameter if either argument is null.
     */
    private ReverseGeoCodeResponse(String name, String address) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.name = name;
        this.address = address;
    }

    /**
     * The byte argument is ignored; it only gives this overload a signature distinct from the
     * others.
     */
    private ReverseGeoCodeResponse(byte b) {
        this("", "");
    }

    public ReverseGeoCodeResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReverseGeoCodeResponse) {
                ReverseGeoCodeResponse reverseGeoCodeResponse = (ReverseGeoCodeResponse) other;
                // Both fields must match under null-safe equality; a non-matching type or any
                // single differing field falls through to false.
                if (Intrinsics.areEqual(this.name, reverseGeoCodeResponse.name) && Intrinsics.areEqual(this.address, reverseGeoCodeResponse.address)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        // Example: name "" and address "" both hash to 0, so the result is 0 * 31 + 0 = 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        if (address != null) {
            i = address.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReverseGeoCodeResponse(name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(")");
        return sb.toString();
    }
}
