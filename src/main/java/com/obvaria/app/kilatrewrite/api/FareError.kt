/*
 * Pairs a title with a message, both read from JSON keys of the same name.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class FareError(
    @SerializedName("title")
    var title: String,
    @SerializedName("message")
    var message: String
)
