/*
 * Pairs the autofilled place with its pickup coordinates, read from the JSON objects "location"
 * and "pickup_location".
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class AutofillResponse(
    @SerializedName("location") val autofillLocationResponse: AutofillLocationResponse,
    @SerializedName("pickup_location") val autofillPickupLocationResponse: AutofillPickupLocationResponse
)
