/*
 * Input for PollCard.bindData: blank optional options and a blank description are hidden, and a
 * non-blank productLogoUrl replaces productLogo.
 */
package com.obvaria.asphalt.shuffle.pollcard

data class PollCardData(
    val productLogo: Int,
    val cardTitle: String,
    val ctaText: String,
    val optionA: String,
    val optionB: String,
    val optionC: String = "",
    val optionD: String = "",
    val cardDescription: String = "",
    val productLogoUrl: String = ""
)
