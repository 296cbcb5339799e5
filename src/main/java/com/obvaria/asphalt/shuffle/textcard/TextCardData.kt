/*
 * Holds the values bindData shows on a text card; optional fields default to 0 or empty, which
 * hides or skips them.
 */
package com.obvaria.asphalt.shuffle.textcard

import android.support.annotation.DrawableRes

data class TextCardData(
    @DrawableRes val productLogo: Int,
    val thumbnailImageUrl: String,
    val cardTitle: String,
    val cardDescription: String,
    val ctaText: String,
    @DrawableRes val additionalIcon: Int = 0,
    val additionalInfo: String = "",
    val productLogoUrl: String = "",
    val additionalIconUrl: String = ""
)
