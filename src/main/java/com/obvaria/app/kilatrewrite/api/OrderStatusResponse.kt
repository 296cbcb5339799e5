/*
 * Describes one order mapped from JSON, with its number, status key, type, origin, destination,
 * package, price, payment details, driver fields, rating, ETA and creation time. The origin,
 * destination, package, rating and payment option are nested JSON objects, each mapped to its own
 * type.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * The driver fields, eta, createdAt, rating and paymentOption are nullable. paymentMethod is an
 * Int, while paymentOption carries a type string.
 */
data class OrderStatusResponse(
        @SerializedName("order_number")
        var orderNumber: String,
        @SerializedName("status_key")
        var orderStatus: String,
        @SerializedName("type")
        var deliveryType: String,
        @SerializedName("origin")
        var pickupRequest: PickupRequest,
        @SerializedName("destination")
        var destinationRequest: DestinationRequest,
        @SerializedName("driver_id")
        var driverId: Int? = null,
        @SerializedName("driver_name")
        var driverName: String? = null,
        @SerializedName("driver_photo")
        var driverPhoto: String? = null,
        @SerializedName("distance")
        var distance: Double,
        @SerializedName("price")
        var price: Double = 0.0,
        @SerializedName("payment_method")
        var paymentMethod: Int,
        @SerializedName("package")
        var packageRequest: PackageRequest,
        @SerializedName("rating")
        var rating: RatingResponse?,
        @SerializedName("eta")
        var eta: String? = null,
        @SerializedName("created_at")
        var createdAt: Long? = null,
        @SerializedName("payment_option")
        var paymentOption: PaymentOption?
)
