/*
 * Two kinds that Gson reads from either the upper-case value or the lower-case alternate, for
 * example "pickup" or "PICKUP". Gson writes them out in the upper-case form.
 */
package com.obvaria.app.kilatrewrite.api;

import com.google.gson.annotations.SerializedName;

public enum FavoriteType {
    @SerializedName(alternate = "pickup", value = "PICKUP")
    PICKUP,
    @SerializedName(alternate = "delivery", value = "DELIVERY")
    DELIVERY
}
