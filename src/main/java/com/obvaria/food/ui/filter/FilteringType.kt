package com.obvaria.food.ui.filter

/**
 * Which screen a filter set belongs to; the type name is what the filter API receives.
 */
enum class FilteringType(val typeName: String) {
    NONE("none"),
    RESTAURANTS_LIST("restaurants_list"),
    RESTAURANT_SEARCH("restaurant_search")
}
