/*
 * Gson-mapped request body for saving a favorite place, with each property written under the JSON
 * key named in its @SerializedName, such as latLng under "latLong".
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

/**
 * Callers must give latLng, contactName and type; placeId defaults to null and the other strings
 * default to empty.
 */
data class FavoriteRequest(

        @SerializedName("latLong")
        val latLng: String,

        @SerializedName("placeId")
        val placeId: String? = null,

        @SerializedName("contactName")
        val contactName: String,

        @SerializedName("contactNumber")
        val contactNumber: String = "",

        @SerializedName("addressName")
        val addressName: String = "",

        @SerializedName("fullAddress")
        val fullAddress: String = "",

        @SerializedName("addressDetails")
        val addressDetails: String = "",

        @SerializedName("type")
        val type: FavoriteType
)
