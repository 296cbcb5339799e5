/*
 * Holds the title, icon resource and badge settings for one bar item.
 */
package com.obvaria.asphalt.bottomnavbar

data class AsphaltBottomNavBarItem(
        val itemTitle: String,
        val itemDrawable: Int,
        val isBadgeVisible: Boolean,
        val badgeText: String = ""
)
