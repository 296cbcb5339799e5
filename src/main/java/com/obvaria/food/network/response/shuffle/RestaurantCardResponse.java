/*
 * Card whose content key maps to a RestaurantContentResponse. Equality, hashing and printing use
 * content alone, so the inherited cardId, cardType and cardTemplate never affect whether two cards
 * compare equal.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class RestaurantCardResponse extends CardTypeResponse implements ActivityLayout {
    @SerializedName(value = "content")
    public RestaurantContentResponse content;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RestaurantCardResponse) {
            return Intrinsics.areEqual(this.content, ((RestaurantCardResponse) obj).content);
        }
        return false;
    }

    /**
     * Null content hashes to 0; otherwise the content's own hash is returned unchanged.
     */
    public final int hashCode() {
        RestaurantContentResponse restaurantContentResponse = this.content;
        if (restaurantContentResponse != null) {
            return restaurantContentResponse.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "RestaurantCardResponse(content=" + this.content + ")";
    }
}
