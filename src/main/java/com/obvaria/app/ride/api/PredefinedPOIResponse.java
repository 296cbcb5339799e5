/*
 * Bundles the result of getPredefinedPOIs: one pickup area and the list of pickup points offered
 * in it. Either field stays null when the JSON lacks its key. Equals treats null as equal to null,
 * and hashCode counts null as 0.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PredefinedPOIResponse {
    @SerializedName("pickup_area")
    public PickUpAreaResponse pickUpArea;
    @SerializedName("pickup_points")
    public List<PickUpPoints> pickUpPoints;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PredefinedPOIResponse) && Intrinsics.areEqual(this.pickUpArea, ((PredefinedPOIResponse) obj).pickUpArea) && Intrinsics.areEqual(this.pickUpPoints, ((PredefinedPOIResponse) obj).pickUpPoints);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int pointsHash = 0;
        PickUpAreaResponse pickUpArea = this.pickUpArea;
        // The area hash is multiplied by 31, then the list hash is added; the list hash in turn
        // combines each PickUpPoints in order.
        int areaHash = (pickUpArea != null ? pickUpArea.hashCode() : 0) * 31;
        List<PickUpPoints> pickUpPoints = this.pickUpPoints;
        if (pickUpPoints != null) {
            pointsHash = pickUpPoints.hashCode();
        }
        return areaHash + pointsHash;
    }

    @Override
    public final String toString() {
        return "PredefinedPOIResponse(pickUpArea=" + this.pickUpArea + ", pickUpPoints=" + this.pickUpPoints + ")";
    }
}
