package com.obvaria.food.cart

import com.obvaria.food.model.Discovery
import com.obvaria.food.viewmodels.DishListItem.DishItem
import com.google.gson.annotations.SerializedName

/**
 * The food cart: the restaurant it belongs to, its dishes and where it came from. Stored as JSON,
 * so every field has a serialized name.
 */
data class Cart(
    @JvmField @SerializedName("lastModifiedTime") val lastModifiedTime: Long = 0L,
    @JvmField @SerializedName("discoverySource") val discoverySource: Discovery = Discovery.EMPTY,
    @JvmField @SerializedName("restaurant") val restaurant: CartRestaurant = CartRestaurant.EMPTY,
    @JvmField @SerializedName("items") val items: MutableList<DishItem> = mutableListOf(),
    @JvmField @SerializedName("source") val source: CartSource = CartSource(),
    @JvmField @SerializedName("searchId") val searchId: String? = null,
    @JvmField @SerializedName("cardPosition") val cardPosition: Int = -1,
    @JvmField @SerializedName("cardTile") val cardTile: Int = -1,
    @JvmField @SerializedName("hasDefaultPromo") val hasDefaultPromo: Boolean = false
)
