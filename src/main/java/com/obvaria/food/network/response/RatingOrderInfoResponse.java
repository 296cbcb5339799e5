/*
 * Holds an order's id and time together with its restaurant's image URL, name, cuisines and
 * distance, all as strings read from JSON. The public constructors fill every field with an empty
 * string. equals, hashCode and toString use the six fields in one order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RatingOrderInfoResponse {
    @SerializedName(value = "distance")
    public final String distance;
    @SerializedName(value = "id")
    public final String id;
    /**
     * The JSON key image_url is read into restaurantImageUrl, so the field name and the key
     * differ.
     */
    @SerializedName(value = "image_url")
    public final String restaurantImageUrl;
    @SerializedName(value = "restaurant_cuisines")
    public final String restaurantCuisines;
    @SerializedName(value = "restaurant_name")
    public final String restaurantName;
    /**
     * Time and distance are kept as unparsed text, and this class does no formatting.
     */
    @SerializedName(value = "time")
    public final String time;

    public RatingOrderInfoResponse() {
        this((byte) 0);
    }

    /**
     * This constructor is public like the no-arg one, and both end with six empty strings through
     * the private constructor.
     */
    public RatingOrderInfoResponse(byte b) {
        this("", "", "", "", "", "");
    }

    /**
     * Intrinsics rejects any null argument. Arguments follow the order id, time, image URL, name,
     * cuisines, distance, which differs from the field declaration order, so positional calls must
     * use this order.
     */
    private RatingOrderInfoResponse(String id, String time, String restaurantImageUrl, String restaurantName, String restaurantCuisines, String distance) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(time, "time");
        Intrinsics.checkParameterIsNotNull(restaurantImageUrl, "restaurantImageUrl");
        Intrinsics.checkParameterIsNotNull(restaurantName, "restaurantName");
        Intrinsics.checkParameterIsNotNull(restaurantCuisines, "restaurantCuisines");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        this.id = id;
        this.time = time;
        this.restaurantImageUrl = restaurantImageUrl;
        this.restaurantName = restaurantName;
        this.restaurantCuisines = restaurantCuisines;
        this.distance = distance;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RatingOrderInfoResponse) {
                RatingOrderInfoResponse ratingOrderInfoResponse = (RatingOrderInfoResponse) other;
                // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal,
                // so null fields from a response still compare without an exception.
                if (Intrinsics.areEqual(this.id, ratingOrderInfoResponse.id) && Intrinsics.areEqual(this.time, ratingOrderInfoResponse.time) && Intrinsics.areEqual(this.restaurantImageUrl, ratingOrderInfoResponse.restaurantImageUrl) && Intrinsics.areEqual(this.restaurantName, ratingOrderInfoResponse.restaurantName) && Intrinsics.areEqual(this.restaurantCuisines, ratingOrderInfoResponse.restaurantCuisines) && Intrinsics.areEqual(this.distance, ratingOrderInfoResponse.distance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String time = this.time;
        int hashCode2 = ((hashCode + (time != null ? time.hashCode() : 0)) * 31) + (this.restaurantImageUrl != null ? this.restaurantImageUrl.hashCode() : 0);
        String restaurantName = this.restaurantName;
        int hashCode3 = ((hashCode2 * 31) + (restaurantName != null ? restaurantName.hashCode() : 0)) * 31;
        String restaurantCuisines = this.restaurantCuisines;
        // A null field adds 0. A default instance of six empty strings hashes to 0, since "" has
        // hash code 0.
        int hashCode4 = ((hashCode3 + (restaurantCuisines != null ? restaurantCuisines.hashCode() : 0)) * 31) + (this.distance != null ? this.distance.hashCode() : 0);
        return hashCode4;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingOrderInfoResponse(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", restaurantImageUrl=");
        sb.append(this.restaurantImageUrl);
        sb.append(", restaurantName=");
        sb.append(this.restaurantName);
        sb.append(", restaurantCuisines=");
        sb.append(this.restaurantCuisines);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(")");
        return sb.toString();
    }
}
