/*
 * Gson model holding a total price and a discount, both defaulting to zero in the constructor, a
 * required message and a nullable voucher.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class Cash(
    @SerializedName("total_price")
    var totalPrice: Double = 0.toDouble(),
    @SerializedName("discount")
    var discount: Double = 0.toDouble(),
    @SerializedName("message")
    var message: String,
    @SerializedName("voucher")
    var voucher: Voucher?
)
