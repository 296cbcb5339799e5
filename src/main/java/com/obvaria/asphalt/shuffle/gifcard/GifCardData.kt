/*
 * Holds the content that bindData shows on one card; productLogoUrl defaults to empty.
 */
package com.obvaria.asphalt.shuffle.gifcard

data class GifCardData(val productLogo: Int, val gifImageUrl: String, val cardTitle: String, val cardDescription: String, val productLogoUrl: String = "")
