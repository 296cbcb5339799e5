/*
 * Carries a card title, description and logo resource together with a list of MissionCardData
 * items; the text and URL fields default to empty strings.
 */
package com.obvaria.asphalt.shuffle.missioncard

data class GroupedMissionCardData(
    val productLogo: Int,
    val cardTitle: String,
    var cardDescription: String,
    var missionCardData: List<MissionCardData>,
    var ctaText: String = "",
    var imageUrl: String = "",
    val productLogoUrl: String = ""
)
