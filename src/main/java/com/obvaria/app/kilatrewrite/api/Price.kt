package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * holds cash and go pay prices
 */
data class Price(
    @SerializedName("dynamic_surge_enabled") var dynamicSurgeEnabled: Boolean = false,
    @SerializedName("cash") var cash: Cash,
    @SerializedName("go_pay") var goPay: GoPay
)
