/*
 * Holds one place offered by autofill, with Gson mapping JSON keys onto properties. Note that the
 * JSON key "addressDetails" fills notes.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class AutofillLocationResponse (
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("placeid") val placeId: String,
    @SerializedName("addressDetails") val notes: String = ""
)
