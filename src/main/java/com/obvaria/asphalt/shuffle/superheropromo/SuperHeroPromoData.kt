/*
 * Holds one promo's content for bindData; a zero icon id or blank strings make bindData hide or
 * skip those parts.
 */
package com.obvaria.asphalt.shuffle.superheropromo

data class SuperHeroPromoData(
    val productLogo: Int,
    val imageUrl: String,
    val imageTitle: String,
    val imageDescription: String,
    val additionalInfo: String,
    val additionalIconDrawable: Int = 0,
    val ctaText: String = "",
    val productLogoUrl: String = "",
    val additionalIconUrl: String = ""
)
