/*
 * Wraps the single live tracking link that SafetyAPI returns when it generates a tracking token
 * for an order, read by Gson from the live_tracking_link key.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LiveTrackingResponse {

    @SerializedName("live_tracking_link")
    public String liveTrackingLink;

    @Override
    public final String toString() {
        return "LiveTrackingResponse(liveTrackingLink=" + liveTrackingLink + ")";
    }

    @Override
    public final int hashCode() {
        // A missing or null link hashes to 0, so two empty responses are equal and hash alike.
        return liveTrackingLink != null ? liveTrackingLink.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LiveTrackingResponse)) {
                LiveTrackingResponse item = (LiveTrackingResponse) other;
                if (Intrinsics.areEqual(liveTrackingLink, item.liveTrackingLink)) {
          		    return true;
                }
            }
            return false;
        }
        return true;
    }
}
