/*
 * Gson reads only the JSON balance key, into currentBalance.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class UserProfile(@SerializedName("balance") val currentBalance: Double)
