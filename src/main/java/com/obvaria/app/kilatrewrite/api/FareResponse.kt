/*
 * Holds one Instant and one SameDay object, read from the capitalised JSON keys "Instant" and
 * "SameDay".
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class FareResponse(
    @SerializedName("Instant")
    var instant: Instant,
    @SerializedName("SameDay")
    var sameDay: SameDay
)
