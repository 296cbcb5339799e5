/*
 * Holds one delivery option decoded by Gson from serviceability JSON. Its fields follow the
 * serialized key names, not the Kotlin names, so deliverySLA is read from
 * shipment_method_description.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class SameDay(
    @SerializedName("shipment_method_description") var deliverySLA: String,
    @SerializedName("serviceable") var serviceable: Boolean = false,
    @SerializedName("route_polyline") var routePolyline: String,
    @SerializedName("price") var price: Price?,
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("distance") var distance: Double,
    @SerializedName("errors") val errors: List<FareError>?
)
