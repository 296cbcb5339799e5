package com.obvaria.app.kilatrewrite.api

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * name, address and place id of a reverse-geocoded location, together with its coordinates
 */
data class ReverseGeocodeResponse(
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "address") val address: String,
    @SerializedName(value = "placeid") val placeId: String,
    val latLng: LatLng
)
