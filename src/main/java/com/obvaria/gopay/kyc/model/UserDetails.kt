package com.obvaria.gopay.kyc.model

import com.google.gson.annotations.SerializedName

/**
 * The user's own details sent with a KYC confirmation (under "user_details").
 */
data class UserDetails(
        @SerializedName("nationality") val nationality: String?,
        @SerializedName("city") val city: String,
        @SerializedName("province") val province: String,
        @SerializedName("address") val address: String,
        @SerializedName("gender") val gender: String,
        @SerializedName("job_title") val jobTitle: String?
)
