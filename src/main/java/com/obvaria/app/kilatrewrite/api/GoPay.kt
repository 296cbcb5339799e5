/*
 * Gson-mapped GoPay price result: totalPrice and discount default to 0.0, alongside a message and
 * an optional voucher.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class GoPay(

        @SerializedName("total_price")
        var totalPrice: Double = 0.0,

        @SerializedName("discount")
        var discount: Double = 0.0,

        @SerializedName("message")
        var message: String,

        @SerializedName("voucher")
        var voucher: Voucher?
)
