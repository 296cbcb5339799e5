/*
 * Holds one mission card's mutable display values: styled title, reward and optional extra info,
 * plain text fields, an image URL, and gradient colours defaulting to 0.
 */
package com.obvaria.asphalt.shuffle.missioncard

import android.text.SpannableString

data class MissionCardData(
    var cardLabel: String,
    var cardTitle: SpannableString,
    var cardReward: SpannableString,
    var infoText: String,
    var infoIcon: Int,
    var additionalInfo: SpannableString? = null,
    var ctaText: String? = null,
    var imageUrl: String,
    var gradientStartColor: Int = 0,
    var gradientEndColor: Int = 0,
    var patternDrawable: Int? = null
)
