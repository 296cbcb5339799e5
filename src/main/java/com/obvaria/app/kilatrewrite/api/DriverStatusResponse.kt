/*
 * Describes a driver by id, name, phone, vehicle number, photograph and last known coordinates;
 * every field is nullable and defaults to null, so JSON keys that are absent stay null.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class DriverStatusResponse (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("vehicleNumber") var vehicleNumber: String? = null,
    @SerializedName("photograph") var photograph: String? = null,
    @SerializedName("lastLatitude") var lastLatitude: Double? = null,
    @SerializedName("lastLongitude") var lastLongitude: Double? = null
)
