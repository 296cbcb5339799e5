/*
 * Holds one sender location, with an optional contact, address details and favorite state; it can
 * be built from a saved favorite or from a history entry.
 */
package com.obvaria.app.kilatrewrite

import com.obvaria.app.kilatrewrite.extensions.convertStringToLatLng
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem
import com.google.android.gms.maps.model.LatLng

data class Sender(
        val address: String,
        val name: String,
        val latLng: LatLng,
        val placeId: String?,
        val contact: Contact? = null,
        val addressDetails: String? = null,
        val addSelfSelected: Boolean = false,
        val favoriteId: String? = null,
        val isFavorite: Boolean = false
) {
    /**
     * Favorites keep their id and set isFavorite to true, while addSelfSelected stays false.
     */
    constructor(favoriteItem: FavoriteItem) : this(favoriteItem.fullAddress,
            favoriteItem.addressName, favoriteItem.latLng, favoriteItem.placeId,
            favoriteItem.contact, addressDetails = favoriteItem.addressDetails, favoriteId = favoriteItem.id, isFavorite = true)

    /**
     * History entries store coordinates as a string, which convertStringToLatLng parses here;
     * their notes become addressDetails and contact stays null.
     */
    constructor(historyItem: HistoryItem) : this(historyItem.address,
            historyItem.name, convertStringToLatLng(historyItem.latLng),
            historyItem.placeId, addressDetails = historyItem.notes)

}
