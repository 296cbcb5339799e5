/*
 * One banner image: its URL and a caption, which is empty by default.
 */
package com.obvaria.asphalt.shuffle.groupedbanner

data class GroupedBannerItemData(val imageUrl: String, val imageText: String = "")
