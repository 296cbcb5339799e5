/*
 * Models delivery reach as a distance string with its unit, a deliverable flag and an eta object,
 * each bound to a JSON key by SerializedName. The no-arg constructor chains to the private one
 * with empty strings and an empty IconifiedTextResponse, and deliverable starts false. When Gson
 * fills the object, payload values replace these defaults.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeliveryStatus {

    @SerializedName("distance")
    public final String distance;

    @SerializedName("unit")
    public final String unit;

    @SerializedName("deliverable")
    public final boolean deliverable;

    @SerializedName("eta")
    public final IconifiedTextResponse eta;

    /**
     * Takes no deliverable argument, so every instance made through the constructors reports false
     * until deserialization sets the field.
     */
    private DeliveryStatus(String distance, String unit, IconifiedTextResponse eta) {
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        Intrinsics.checkParameterIsNotNull(eta, "eta");
        this.distance = distance;
        this.unit = unit;
        this.deliverable = false;
        this.eta = eta;
    }

    public DeliveryStatus(byte b) {
        this("", "", new IconifiedTextResponse((byte) 0));
    }

    public DeliveryStatus() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeliveryStatus) {
                DeliveryStatus deliveryStatus = (DeliveryStatus) obj;
                // The boolean is compared directly with !=, while the three object fields go
                // through Intrinsics.areEqual so null matches null.
                if (!Intrinsics.areEqual(this.distance, deliveryStatus.distance) || !Intrinsics.areEqual(this.unit, deliveryStatus.unit) || this.deliverable != deliveryStatus.deliverable || !Intrinsics.areEqual(this.eta, deliveryStatus.eta)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String distance = this.distance;
        int hashCode = (distance != null ? distance.hashCode() : 0) * 31;
        String unit = this.unit;
        int hashCode2 = (hashCode + (unit != null ? unit.hashCode() : 0)) * 31;
        // The flag contributes 1 or 0 before one more multiply by 31. With all else equal, true
        // therefore hashes exactly 31 more than false, modulo int overflow.
        int i = this.deliverable ? 1 : 0;
        int result = (hashCode2 + i) * 31;
        IconifiedTextResponse eta = this.eta;
        return result + (eta != null ? eta.hashCode() : 0);
    }

    public final String toString() {
        return "DeliveryStatus(distance=" + this.distance + ", unit=" + this.unit + ", deliverable=" + this.deliverable + ", eta=" + this.eta + ")";
    }
}
