package app.core

import com.google.android.gms.maps.model.LatLng
import com.obvaria.app.ride.api.Address

/**
 * An edit of a running trip's destination: the trip, its address (pickup and destination) and the
 * user's position when the edit started (null when unknown).
 */
data class EditDestinationData(val tripId: String, val address: Address, val latLng: LatLng?) {
    companion object {
        /** The same edit with its address replaced, e.g. once a new destination is picked. */
        @JvmStatic
        fun withAddress(data: EditDestinationData, address: Address) = data.copy(address = address)
    }
}
