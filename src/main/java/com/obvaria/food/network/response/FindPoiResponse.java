/*
 * Wraps a list of PoiResponse entries read from the JSON key "data". The no-arg constructor chains
 * to a private byte overload that starts the list as a fresh, empty ArrayList, unlike the shared
 * empty list used by FiltersResponse. Equality, hashing and toString depend only on that list.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FindPoiResponse {
    @SerializedName(value = "data")
    public final List<PoiResponse> poisResponses;

    private FindPoiResponse(List<PoiResponse> poisResponses) {
        Intrinsics.checkNotNullParameter(poisResponses, "poisResponses");
        this.poisResponses = poisResponses;
    }

    private FindPoiResponse(byte defaults) {
        // Each instance gets its own new ArrayList, so no two defaulted instances share one list
        // object.
        this(new ArrayList());
    }

    public FindPoiResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindPoiResponse) {
                FindPoiResponse findPoiResponse = (FindPoiResponse) other;
                if (Intrinsics.areEqual(poisResponses, findPoiResponse.poisResponses)) {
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
        List<PoiResponse> poisResponses = this.poisResponses;
        // Uses the list's hash, or 0 when the field is null.
        return poisResponses != null ? poisResponses.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FindPoiResponse(poisResponses=" + poisResponses + ")";
    }
}
