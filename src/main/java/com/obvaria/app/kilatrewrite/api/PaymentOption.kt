/*
 * Holds the payment option's type string, read from the type key.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class PaymentOption(
        @SerializedName("type")
        var type: String
)
