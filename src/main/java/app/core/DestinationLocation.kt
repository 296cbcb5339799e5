package app.core

import com.google.android.gms.maps.model.LatLng

/**
 * A chosen ride destination: address, name, place id (when known) and position.
 */
data class DestinationLocation(val address: String, val name: String, val placeId: String?, val latLng: LatLng)
