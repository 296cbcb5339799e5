/*
 * Booked order. The JSON key "value" fills status, and errors carries the returned message
 * strings.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class Booking(@SerializedName("order_number") var orderNumber: String,
                   @SerializedName("value") var status: String? = null,
                   @SerializedName("errors") val errors: ArrayList<String>)
