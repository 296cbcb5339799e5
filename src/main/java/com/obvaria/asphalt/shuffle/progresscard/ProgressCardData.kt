/*
 * Holds what bindData shows, and leaving productLogoUrl empty makes the card show productLogo
 * directly.
 */
package com.obvaria.asphalt.shuffle.progresscard

data class ProgressCardData(
    val productLogo: Int,
    val cardTitle: String,
    val cardDescription: String,
    val progressInformation: String,
    val progressPercentage: Float,
    val ctaText: String,
    val productLogoUrl: String = ""
)
