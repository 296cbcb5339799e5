package app.core

import com.google.android.gms.maps.model.LatLng

/**
 * A pickup place picked in POI search; distance and notes are known only for history entries.
 */
data class PoiSuggestion(
    val address: String,
    val name: String,
    val latLng: LatLng,
    val placeId: String?,
    val distance: Int? = null,
    val notes: String? = null
)
