/*
 * Holds the image URL, title and optional badge, subtitle, icon and info fields for one grouped
 * carousel item, defaulting to empty strings or zero.
 */
package com.obvaria.asphalt.shuffle.groupedcarousel

data class GroupedCarouselItemData(
        val imageUrl: String,
        val imageTitle: String,
        val imageBadgeText: String = "",
        val imageSubTitle: String = "",
        val additionalIconDrawable: Int = 0,
        val additionalInfo: String = "",
        val additionalIconUrl: String = ""
)
