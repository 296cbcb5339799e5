/*
 * Immutable data for one grouped-list row: four required fields, plus optional extras that fall
 * back to defaults.
 */
package com.obvaria.asphalt.shuffle.groupedlist

data class GroupedListItemData(
    val imageUrl: String,
    val imageTitle: String,
    val imageDescription: String,
    val additionalInfo: String,

    val additionalIconDrawable: Int = 0,
    val imageBadgeText: String = "",
    val imageSubTitle: String = "",
    val smallCtaText: String = "",
    val additionalIconUrl: String = "",
)
