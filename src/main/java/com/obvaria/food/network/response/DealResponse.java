/*
 * Wraps the list of deals found under the payload's data key, and compares, hashes and prints by
 * that list alone.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class DealResponse {

    @SerializedName("data")
    public final List<Deal> deals;

    private DealResponse(List<Deal> deals) {
        Intrinsics.checkParameterIsNotNull(deals, "deals");
        this.deals = deals;
    }

    /**
     * The byte argument is ignored; it supplies a new empty ArrayList, so a default instance holds
     * an empty list rather than null.
     */
    public DealResponse(byte b) {
        this((List<Deal>) new ArrayList());
    }

    public DealResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DealResponse) {
                if (!Intrinsics.areEqual(this.deals, ((DealResponse) obj).deals)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        List<Deal> deals = this.deals;
        // Delegates to List.hashCode, which depends on element order and on each Deal's hashCode.
        return deals != null ? deals.hashCode() : 0;
    }

    public final String toString() {
        return "DealResponse(deals=" + this.deals + ")";
    }
}
