/*
 * Voucher pricing decoded by Gson. The amounts default to zero and a message is required.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("total_price") var totalPrice: Double = 0.0,
    @SerializedName("discount") var discount: Double = 0.0,
    @SerializedName("overriden_discount") var overridenDiscount: Double = 0.0,
    @SerializedName("voucher_monetary_value") var voucherMonetaryValue: Double = 0.0,
    @SerializedName("message") var message: String,
    var voucherId: String? = null
)
