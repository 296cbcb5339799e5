/*
 * Serialized share payload for a restaurant, with JSON keys set by SerializedName. The primary
 * constructor is private, so instances come only from a RestaurantV2.
 */
package com.obvaria.food.conversations

import com.obvaria.food.network.response.RestaurantV2
import com.google.gson.annotations.SerializedName
import app.core.ActivityLayout

data class ShareableRestaurantInfo private constructor(
  @SerializedName("id") private val restaurantId: String,
  @SerializedName("image") private val restaurantImage: String?,
  @SerializedName("link") val restaurantLink: String?,
  @SerializedName("name") private val restaurantName: String,
  @SerializedName("cuisines") private val restaurantCuisines: String?,
  @SerializedName("description") private val restaurantDescription: String?
) : ActivityLayout {
  /**
   * Null image or name becomes "". The link prefers deeplink and otherwise uses shareableMessage.
   * Cuisine texts are joined with ", ", so ["Thai","Noodles"] gives "Thai, Noodles".
   */
  constructor(
    restaurant: RestaurantV2,
    deeplink: String?
  ) : this(
      restaurant.id, restaurant.image ?: "", deeplink
      ?: restaurant.shareableMessage, restaurant.name
      ?: "", restaurant.cuisines.joinToString { it.text }, restaurant.description
  )
}
