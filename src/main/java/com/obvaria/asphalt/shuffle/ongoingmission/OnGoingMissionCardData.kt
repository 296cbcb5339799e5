/*
 * Carries the mutable values one ongoing-mission card shows: styled title and status, label, info
 * text and icon, logo URL and progress entries.
 */
package com.obvaria.asphalt.shuffle.ongoingmission

import android.text.SpannableString

data class OnGoingMissionCardData(
    var cardLabel: String,
    var missionTitle: SpannableString,
    var missionStatus: SpannableString,
    var infoText: String,
    var infoIcon: Int,
    var missionProgressDataList: List<MissionProgressData>,
    var logoUrl: String
)
