package com.obvaria.asphalt.shuffle.groupedcarousel

import android.support.annotation.DrawableRes

/**
 * This is the data class to build the grouped carousel card recycler view
 */
data class GroupedCarouselData(
    @DrawableRes val productLogo: Int,
    val cardTitle: String,
    val groupedCarouselItemData: List<GroupedCarouselItemData>,
    val cardDescription: String = "",
    val ctaText: String = "",
    val productLogoUrl: String = ""
)
