/*
 * Describes one grouped banner card: its title and items, plus optional logo, description and
 * call-to-action text.
 */
package com.obvaria.asphalt.shuffle.groupedbanner

data class GroupedBannerData(val productLogo: Int = 0,
    val cardTitle: String,
    val groupedBannerItemData: List<GroupedBannerItemData>,
    val cardDescription: String = "",
    val ctaText: String = "",
    val productLogoUrl: String = "")
