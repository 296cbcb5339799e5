package com.obvaria.food.viewmodels

import com.obvaria.food.network.response.Promotion

/**
 * Named-argument copy for the Java DishItem (callers are written against a Kotlin data class):
 * every argument left out keeps the item's own value, through DishItem.copy$default's mask.
 */
fun DishListItem.DishItem.copy(
        dishId: String? = null, name: String? = null, info: String? = null, imgUrl: String? = null,
        price: Double? = null, inStock: Boolean? = null, quantity: Int? = null, note: String? = null,
        likeAble: Boolean? = null, likesInfo: LikesInfo? = null, smDishId: Int? = null,
        isRestaurantServingNow: Boolean? = null, dishViewType: Int? = null, promotion: Promotion? = null,
        isLikedByUser: Boolean? = null, category: String? = null, sectionName: String? = null,
        additionalLikeCount: Int? = null, manualItemId: Int? = null, isManualItem: Boolean? = null,
        routeId: String? = null
): DishListItem.DishItem {
    val given = listOf(dishId, name, info, imgUrl, price, inStock, quantity, note, likeAble, likesInfo, smDishId,
            isRestaurantServingNow, dishViewType, promotion, isLikedByUser, category, sectionName,
            additionalLikeCount, manualItemId, isManualItem, routeId)
    var mask = 0
    given.forEachIndexed { i, v -> if (v == null) mask = mask or (1 shl i) }
    return DishListItem.DishItem.`copy$default`(this, dishId, name, info, imgUrl, price ?: 0.0, inStock ?: false,
            quantity ?: 0, note, likeAble ?: false, likesInfo, smDishId ?: 0, isRestaurantServingNow ?: false,
            dishViewType ?: 0, promotion, isLikedByUser ?: false, category, sectionName, additionalLikeCount ?: 0,
            manualItemId ?: 0, isManualItem ?: false, routeId, mask)
}
