/*
 * Describes one grouped-list card. Only the title and item list are required, and the other fields
 * default to empty or zero.
 */
package com.obvaria.asphalt.shuffle.groupedlist

data class GroupedListData(
        val productLogo: Int = 0,
        val cardTitle: String,
        val groupedListItemData: List<GroupedListItemData>,
        val cardDescription: String = "",
        val ctaText: String = "",
        val productLogoUrl: String = ""
)
