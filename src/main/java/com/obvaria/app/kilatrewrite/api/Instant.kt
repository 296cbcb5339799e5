/*
 * Holds one delivery quote that Gson maps from JSON, with service description, serviceability,
 * route polyline, active flag, price, distance and fare errors.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check price and errors, since only these two are nullable here.
 */
data class Instant(
        @SerializedName("shipment_method_description")
        var deliverySLA: String,
        @SerializedName("serviceable")
        var serviceable: Boolean = false,
        @SerializedName("route_polyline")
        var routePolyline: String,
        @SerializedName("active")
        var active: Boolean = false,
        @SerializedName("price")
        var price: Price?,
        @SerializedName("distance")
        var distance: Double,
        @SerializedName("errors")
        val errors:List<FareError>?
)
