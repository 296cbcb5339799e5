/*
 * Reads the JSON "driverPath" array into a list of map LatLng points.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class DriverLocations (
        @SerializedName("driverPath") val locations: List<LatLng>
)
