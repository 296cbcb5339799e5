/*
 * Wraps a detail reply in which Gson maps the data key to one Journey and the errors key to a list
 * of JourneyErrorResponse. equals requires both to match, and hashCode is the journey's hash times
 * 31 plus the errors' hash, with null counting as 0.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class JourneyDetailResponse {
    @SerializedName("data")
    private Journey journey;
    @SerializedName("errors")
    private List<JourneyErrorResponse> errors;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof JourneyDetailResponse)) {
                return false;
            }
            JourneyDetailResponse journeyDetailResponse = (JourneyDetailResponse) obj;
            if (!Intrinsics.areEqual(this.journey, journeyDetailResponse.journey) || !Intrinsics.areEqual(this.errors, journeyDetailResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Journey journey = this.journey;
        int i = 0;
        // For example, with journey null and errors an empty list, the result is 0 * 31 + 1 = 1,
        // because an empty List hashes to 1.
        int hash1 = (journey != null ? journey.hashCode() : 0) * 31;
        List<JourneyErrorResponse> errors = this.errors;
        if (errors != null) {
            i = errors.hashCode();
        }
        return hash1 + i;
    }

    @Override
    public final String toString() {
        return "JourneyDetailResponse(journey=" + this.journey + ", errors=" + this.errors + ")";
    }
}
