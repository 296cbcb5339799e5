/*
 * Gson-decoded search reply holding a success flag and the list of result entries.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<SearchResponseData>
)
