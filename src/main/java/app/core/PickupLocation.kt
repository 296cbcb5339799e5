package app.core

import com.google.android.gms.maps.model.LatLng

/**
 * A chosen ride pickup: address, name and position, with the place id, distance and driver notes
 * when known.
 */
data class PickupLocation(val address: String, val name: String, val latLng: LatLng, val placeId: String? = null,
    private val distance: Int? = null, val notes: String? = null)
