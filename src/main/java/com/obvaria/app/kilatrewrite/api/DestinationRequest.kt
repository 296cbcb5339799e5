/*
 * Carries a destination's coordinates, address and location name, plus an optional receiver name,
 * phone and details; Gson writes receiverName as "name" and addressDetails as "note".
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("name")
    var receiverName: String?,
    @SerializedName("address")
    var address: String,
    @SerializedName("location_name") var locationName: String,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("note")
    var addressDetails: String?
)
