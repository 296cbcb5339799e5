/*
 * Carries one nearby driver's location and vehicle type as raw JSON strings.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class NearByDriverLocationsResponse(
        @SerializedName("driverLatLong") val location: String,
        @SerializedName("driverVehicleType") val vehicleType: String
)
