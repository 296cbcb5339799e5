/*
 * A tip option decoded by Gson, with an id and an amount.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class Tip(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Double
)
