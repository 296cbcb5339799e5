/*
 * Request body for creating a booking. Gson writes each property under its annotated JSON key,
 * such as origin for pickup and destination for destination.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * voucherId is the only parameter with no default, so every caller must pass it, even as null.
 * paymentMethod defaults to 0.
 */
data class BookingRequest(@SerializedName("origin") var pickup: PickupRequest? = null,
                          @SerializedName("destination") var destination: DestinationRequest? = null,
                          @SerializedName("booking_type") var bookingType: String? = null,
                          @SerializedName("payment_method") var paymentMethod: Int = 0,
                          @SerializedName("package") var packageRequest: PackageRequest? = null,
                          @SerializedName("gcm_key") var fcmToken: String? = null,
                          @SerializedName("voucher_id") var voucherId: String?,
                          @SerializedName("go_pay_token") var paymentToken: String? = null)
