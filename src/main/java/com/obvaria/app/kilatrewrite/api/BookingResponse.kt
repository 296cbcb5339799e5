/*
 * Wraps the single Booking read from the JSON object "booking".
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class BookingResponse(
    @SerializedName("booking") var booking: Booking
)
