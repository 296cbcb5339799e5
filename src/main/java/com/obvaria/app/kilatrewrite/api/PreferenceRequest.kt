package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * when user select a location as "Favorite"
 */
data class PreferenceRequest(
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: FavoriteRequest
)
