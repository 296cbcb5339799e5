/*
 * Rating request body with an integer score defaulting to zero and optional comment text.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class SendRatingRequest(
    @SerializedName("rating") var rate: Int = 0,
    @SerializedName("comment") var comment: String? = null
)
