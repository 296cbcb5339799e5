/*
 * Content for HeroPromo.bindData; a blank ctaText hides the button, and a blank productLogoUrl
 * shows productLogo directly.
 */
package com.obvaria.asphalt.shuffle.heropromo

data class HeroPromoData(
    val productLogo: Int,
    val imageUrl: String,
    val imageTitle: String,
    val imageDescription: String,
    val ctaText: String = "",
    val productLogoUrl: String = ""
)
