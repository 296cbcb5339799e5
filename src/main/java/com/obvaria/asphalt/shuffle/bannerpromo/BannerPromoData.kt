/*
 * Input to bindData; blank ctaText or productLogoUrl selects its fallback paths.
 */
package com.obvaria.asphalt.shuffle.bannerpromo

data class BannerPromoData(
    val productLogo: Int,
    val imageUrl: String,
    val imageTitle: String,
    val ctaText: String = "",
    val productLogoUrl: String = ""
)
