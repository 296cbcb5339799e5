/*
 * Describes a managed queue place as read from JSON: an otp, a place id, an image URL, a location
 * string, a name and a list of walking directions. Gson fills the fields, and equals, hashCode and
 * toString each cover all six fields in the same order.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class ManagedQueueDetails {
    @SerializedName("otp")
    public String otp;
    /**
     * Gson accepts either place_id or placeId when reading but writes place_id; the field is
     * private and read only inside this class.
     */
    @SerializedName(alternate = {"placeId"}, value = "place_id")
    private String place_id;

    @SerializedName("image_url")
    public String imageUrl;
    /**
     * Kept as the raw string under the JSON key location, not parsed into coordinates.
     */
    @SerializedName("location")
    public String latLong;
    @SerializedName("name")
    public String name;
    @SerializedName("walking_directions")
    public List<WalkingDirection> walkingDirections;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Walking directions compare through List.equals, so both lists need equal elements in
            // the same order; null matches only null.
            if (!(obj instanceof ManagedQueueDetails) || !Intrinsics.areEqual(this.otp, ((ManagedQueueDetails) obj).otp) || !Intrinsics.areEqual(this.place_id, ((ManagedQueueDetails) obj).place_id) || !Intrinsics.areEqual(this.imageUrl, ((ManagedQueueDetails) obj).imageUrl) || !Intrinsics.areEqual(this.latLong, ((ManagedQueueDetails) obj).latLong) || !Intrinsics.areEqual(this.name, ((ManagedQueueDetails) obj).name) || !Intrinsics.areEqual(this.walkingDirections, ((ManagedQueueDetails) obj).walkingDirections)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String otp = this.otp;
        int hashCode = (otp != null ? otp.hashCode() : 0) * 31;
        int hashCode2 = (hashCode + (place_id != null ? place_id.hashCode() : 0)) * 31;
        int hashCode3 = (hashCode2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        int hashCode4 = (hashCode3 + (latLong != null ? latLong.hashCode() : 0)) * 31;
        int hashCode5 = (hashCode4 + (name != null ? name.hashCode() : 0)) * 31;
        return hashCode5 + (walkingDirections != null ? walkingDirections.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ManagedQueueDetails(otp=" + this.otp + ", place_id=" + this.place_id + ", imageUrl=" + this.imageUrl + ", latLong=" + this.latLong + ", name=" + this.name + ", walkingDirections=" + this.walkingDirections + ")";
    }
}
