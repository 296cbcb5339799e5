/*
 * Gson model of a response envelope with a data payload and a list of errors; errors is
 * package-private so JourneyException can take its first entry.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class JourneyResponse {
    @SerializedName("data")
    public Data data;
    @SerializedName("errors")
    List<JourneyErrorResponse> errors;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof JourneyResponse)) {
                return false;
            }
            JourneyResponse journeyResponse = (JourneyResponse) obj;
            if (!Intrinsics.areEqual(this.data, journeyResponse.data) || !Intrinsics.areEqual(this.errors, journeyResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns data*31 + errors, with null counting as 0, so an empty envelope hashes to 0; this
     * matches equals, which compares the same two fields.
     */
    public int hashCode() {
        Data data2 = this.data;
        int i = 0;
        int hashCode = (data2 == null ? 0 : data2.hashCode()) * 31;
        List<JourneyErrorResponse> list = this.errors;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "JourneyResponse(data=" + this.data + ", errors=" + this.errors + ")";
    }
}
