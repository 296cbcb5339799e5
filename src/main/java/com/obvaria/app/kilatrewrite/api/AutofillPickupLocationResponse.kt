/*
 * Carries only the coordinates of the pickup point inside an autofill reply.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class AutofillPickupLocationResponse(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
