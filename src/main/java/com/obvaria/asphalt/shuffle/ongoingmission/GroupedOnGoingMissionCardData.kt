/*
 * Groups several ongoing mission card entries under one title, with optional description,
 * call-to-action text and logo.
 */
package com.obvaria.asphalt.shuffle.ongoingmission

data class GroupedOnGoingMissionCardData(
  val productLogo: Int = 0,
  val cardTitle: String,
  var cardDescription: String = "",
  var onGoingMissionCardDataList: List<OnGoingMissionCardData>,
  var ctaText: String = "",
  val productLogoUrl: String = ""
)
