/*
 * Gson target for one autofill location: name, address, coordinates, place id and note. equals,
 * hashCode and toString all cover these six fields. equals compares the coordinates the same way
 * hashCode hashes them.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillLocationResponse {
    @SerializedName("address")
    public String address;
    /**
     * Primitive, so a missing key leaves 0.0.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("name")
    public String name;
    @SerializedName("note")
    public String notes;
    @SerializedName("placeid")
    public String placeId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AutofillLocationResponse) {
            AutofillLocationResponse autofillLocationResponse = (AutofillLocationResponse) obj;
            // Double.compare agrees with the doubleToLongBits used in hashCode: NaN equals NaN,
            // while 0.0 and -0.0 are unequal. This keeps equal objects on equal hashes.
            if (Intrinsics.areEqual(this.name, autofillLocationResponse.name) && Intrinsics.areEqual(this.address, autofillLocationResponse.address) && Double.compare(this.latitude, autofillLocationResponse.latitude) == 0 && Double.compare(this.longitude, autofillLocationResponse.longitude) == 0 && Intrinsics.areEqual(this.placeId, autofillLocationResponse.placeId) && Intrinsics.areEqual(this.notes, autofillLocationResponse.notes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String value = this.name;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.address;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        // Each coordinate's 64-bit pattern is folded to 32 bits by XORing its halves before
        // joining the 31-multiplier chain; notes is added last without a multiply.
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        hashCode = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        doubleToLongBits = Double.doubleToLongBits(this.longitude);
        hashCode = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        value = this.placeId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.notes;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "AutofillLocationResponse(name=" + name + ", address=" + address + ", latitude=" + latitude + ", longitude=" + longitude + ", placeId=" + placeId + ", notes=" + notes + ")";
    }
}
