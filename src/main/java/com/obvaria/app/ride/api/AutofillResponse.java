/*
 * Gson target that pairs a decoded location with a pickup location, either of which may be null.
 * equals and hashCode delegate to the two nested objects, so two responses match when both parts
 * match by their own equals.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillResponse {
    @SerializedName("location")
    public AutofillLocationResponse autofillLocationResponse;
    @SerializedName("pickup_location")
    public LatLngResponse autofillPickupLocationResponse;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AutofillResponse) {
                AutofillResponse autofillResponse = (AutofillResponse) obj;
                // areEqual treats two nulls as equal and otherwise calls the first object's
                // equals.
                if (Intrinsics.areEqual(autofillLocationResponse, autofillResponse.autofillLocationResponse) && Intrinsics.areEqual(autofillPickupLocationResponse, autofillResponse.autofillPickupLocationResponse)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AutofillLocationResponse autofillLocationResponse = this.autofillLocationResponse;
        int i = 0;
        // Null parts hash as 0, and the location's hash is multiplied by 31 before the pickup's
        // hash is added. Example: with both null the hash is 0; with only the pickup set it equals
        // that object's hash.
        int hashCode = (autofillLocationResponse != null ? autofillLocationResponse.hashCode() : 0) * 31;
        LatLngResponse latLngResponse = this.autofillPickupLocationResponse;
        if (latLngResponse != null) {
            i = latLngResponse.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "AutofillResponse(autofillLocationResponse=" + autofillLocationResponse + ", autofillPickupLocationResponse=" + autofillPickupLocationResponse + ")";
    }
}
