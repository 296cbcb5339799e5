package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * update pickup request
 */
data class PickupRequest(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longitude: Double,
    @SerializedName("name") var senderName: String?,
    @SerializedName("location_name") var locationName: String,
    @SerializedName("address") var address: String,
    @SerializedName("phone") var phone: String?,
    @SerializedName("note") var addressDetails: String?
)
