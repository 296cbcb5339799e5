package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * for doing the rating operation
 */
data class RatingResponse(
    @SerializedName("value") var rate: Int = 0,
    @SerializedName("comment") var comment: String
)
