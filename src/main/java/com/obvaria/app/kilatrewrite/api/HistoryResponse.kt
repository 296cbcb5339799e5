/*
 * Gson-mapped past location entry, with every field defaulting to an empty string or 0.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * Its place id is read from the lowercase key "placeid", not from "placeId" as in the favorite
 * classes.
 */
data class HistoryResponse(

        @SerializedName("address")
        val address: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("latLong")
        val latLng: String = "",

        @SerializedName("placeid")
        val placeId: String = "",

        @SerializedName("distance")
        val distance: Int = 0,

        @SerializedName("note")
        val notes: String = ""
)
