/*
 * Groups a list of VideoCardData with the group's logo, title, description, call-to-action text
 * and logo URL.
 */
package com.obvaria.asphalt.shuffle.videocard

import android.support.annotation.DrawableRes

data class GroupedVideoCardData(
        @DrawableRes val productLogo: Int = 0,
        val cardTitle: String = "",
        val cardDescription: String = "",
        val ctaText: String = "",
        val videoCardDataList: List<VideoCardData>,
        val productLogoUrl: String = "")
