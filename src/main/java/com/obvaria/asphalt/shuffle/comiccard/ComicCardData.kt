package com.obvaria.asphalt.shuffle.comiccard

import android.support.annotation.DrawableRes

/**
 * Input for ComicCard.bindData. With the default blank productLogoUrl, the productLogo resource is
 * shown directly.
 */
data class ComicCardData(
        @DrawableRes val productLogo : Int,
        val cardTitle: String,
        val cardDescription: String,
        val comicCardItemData: List<ComicCardItemData>,
        val productLogoUrl: String = ""
)
