package com.obvaria.app.kilatrewrite

import com.obvaria.app.kilatrewrite.extensions.convertStringToLatLng
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem
import com.google.android.gms.maps.model.LatLng

/**
 * Object that holds data needed for receiver
 *
 * * Secondary constructor allows for conversion from:
 * - [HistoryItem]
 * - [FavoriteItem]
 *
 * @property address Address details
 * *
 * @property name Address name
 * *
 * @property latLng Latitude and Longitude
 * *
 * @property placeId Place id
 * *
 * @property contact Contact data (Name and Phone Number)
 * *
 * @property packageDetails User data used for packageDetails
 * *
 * @property addressDetails Free form notes from the user to help delivery location
 * *
 * @property addSelfSelected Whether user selected add self option or not
 *
 */
data class Receiver(
  val address: String,
  val name: String,
  val latLng: LatLng,
  val placeId: String? = null,
  val contact: Contact? = null,
  val packageDetails: String? = null,
  val addressDetails: String? = null,
  val addSelfSelected: Boolean = false,
  val favoriteId: String? = null,
  val isFavorite: Boolean = false
) {
  /**
   * Entries built from a favorite are always marked favorite and never carry packageDetails or
   * add-self selection.
   */
  constructor(favoriteItem: FavoriteItem) : this(
      favoriteItem.fullAddress, favoriteItem.addressName, favoriteItem.latLng,
      favoriteItem.placeId, favoriteItem.contact, addressDetails = favoriteItem.addressDetails,
      addSelfSelected = false, isFavorite = true, favoriteId = favoriteItem.id
  )

  /**
   * History entries store coordinates as a string, so they are parsed here; contact,
   * packageDetails and favorite fields keep their defaults.
   */
  constructor(historyItem: HistoryItem) : this(
      historyItem.address, historyItem.name, convertStringToLatLng(historyItem.latLng),
      historyItem.placeId, addressDetails = historyItem.notes
  )
}
