/*
 * Holds the display values for one grouped carousel item: resized image size, ribbon badge text,
 * colour and icon, image URL, info and icon, and description texts. Every field has a default, so
 * callers may set only some.
 */
package com.obvaria.asphalt.shuffle.groupedcarouselalternate

import android.graphics.drawable.Drawable
import com.obvaria.asphalt.badge.RibbonBadge

data class GroupedCarouselAlternateItemData(
    val resizedImageWidth: Int = 0,
    val resizedImageHeight: Int = 0,
    val badgeText: String = "",
    val badgeColor: RibbonBadge.RibbonColor = RibbonBadge.RibbonColor.BLUE,
    val badgeIconDrawable: Drawable? = null,
    val imageUrl: String = "",
    val imageInfo: String = "",
    val imageIconUrl: String = "",
    val imageIconDrawable: Int = 0,
    val subDescription: String = "",
    val strikeSubDescription: String = "",
    val description: String = ""
)
