/*
 * Bundles what one video card shows: a logo resource id, image URL, title and description, plus an
 * optional logo URL, source text and action icons.
 */
package com.obvaria.asphalt.shuffle.videocard

import android.graphics.drawable.Drawable

data class VideoCardData(
    val productLogoDrawableId: Int,
    val imageUrl: String,
    val videoTitle: String,
    val videoDescription: String,
    val productLogoUrl: String = "",
    val sourceText: String = "",
    val actionItem1Drawable: Drawable? = null,
    val actionItem2Drawable: Drawable? = null,
    val actionItem3Drawable: Drawable? = null
)
