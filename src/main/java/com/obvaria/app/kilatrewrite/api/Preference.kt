package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * Single preference with its attributes
 */
data class Preference(
    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "type")
    val type: String,

    @SerializedName(value = "attributes")
    val attributes: Map<String, String>
)
