/*
 * Favorite place entry for search lists. The secondary constructor builds it from a
 * FavoriteResponse: it parses the latLng string with convertStringToLatLng, turns a null placeId
 * into an empty string and groups contactName and contactNumber into a Contact.
 */
package com.obvaria.app.kilatrewrite.search_flow

import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.api.FavoriteResponse
import com.obvaria.app.kilatrewrite.extensions.convertStringToLatLng
import com.google.android.gms.maps.model.LatLng

data class FavoriteItem(
        val id: String = "",
        val latLng: LatLng,
        val placeId: String = "",
        val contact: Contact,
        val addressName: String = "",
        val fullAddress: String = "",
        val addressDetails: String = ""

) : PoiItem() {
    /**
     * Only placeId gets a null fallback here; the other fields are passed on as they are.
     */
    constructor(favoriteResponse: FavoriteResponse) :
            this(favoriteResponse.id,
                    convertStringToLatLng(favoriteResponse.latLng),
                    favoriteResponse.placeId ?: "", Contact(favoriteResponse.contactName, favoriteResponse.contactNumber),
                    favoriteResponse.addressName, favoriteResponse.fullAddress, favoriteResponse.addressDetails)
}
