/*
 * Wraps the user profile found under the JSON "data" key.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class CustomerBalanceResponse(
    @SerializedName("data")
    val userProfile: UserProfile
)
