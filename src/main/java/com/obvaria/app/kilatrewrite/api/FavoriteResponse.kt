/*
 * Holds a saved favorite place as read through Gson, using the same JSON keys as FavoriteRequest
 * plus an id. fromPreference turns a Preference into this type.
 */
package com.obvaria.app.kilatrewrite.api

import app.core.GsonProvider
import com.google.gson.annotations.SerializedName

data class FavoriteResponse(

        @SerializedName("id")
        val id: String = "",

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
) {

        companion object {

                fun fromPreference(preference: Preference): FavoriteResponse {

                        val gson = GsonProvider.createGson()

                        // Serializes the attributes to JSON and parses that text back, so Gson
                        // matches the keys to the fields. The id always comes from preference.id
                        // through copy and replaces any id parsed from the attributes.
                        return gson.fromJson(gson.toJson(preference.attributes), FavoriteResponse::class.java).copy(id = preference.id)

                }
        }
}
