/*
 * Holds one grouped carousel card's header fields and its item list; the description,
 * call-to-action text and logo URL default to empty strings.
 */
package com.obvaria.asphalt.shuffle.groupedcarouselalternate

import android.support.annotation.DrawableRes

data class GroupedCarouselAlternateData(
    @DrawableRes val productLogo: Int,
    val cardTitle: String,
    val groupedCarouselItemData: List<GroupedCarouselAlternateItemData>,
    val cardDescription: String = "",
    val ctaText: String = "",
    val productLogoUrl: String = ""
)
