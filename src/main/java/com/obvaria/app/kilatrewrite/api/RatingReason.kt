package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * reason(s) for driver rating
 */
data class RatingReason(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "rate") val ratingsToShowReasonIn: String
)
