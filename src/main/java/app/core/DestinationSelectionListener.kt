/*
 * Handles the result of picking a destination on the map during the edit-destination flow.
 * Confirming clears the map flow, records the initial destination for analytics and shows the fare
 * card for the edited address. Cancelling clears the map flow and returns to the driver view for
 * the trip.
 */
package app.core

import afu.plume.RegexUtil
import com.obvaria.app.ride.api.Address
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow

class DestinationSelectionListener(private val rideScreenManager: RideScreenManager, private val initialDestination: DestinationLocation, private val addressResult: EditDestinationData, private val address: Address) : SelectViaMapFlow.Callbacks2 {

    override fun onDestinationConfirmed(destinationLocation: DestinationLocation) {
        rideScreenManager.clearSelectViaMapFlow()
        rideScreenManager.analyticsTracker.setDestinationDetails(initialDestination)
        // The address copy takes the new name, address, place id and a formatted lat/lng from the
        // confirmed location.
        rideScreenManager.showEditDestinationFare(EditDestinationData.withAddress(addressResult, Address.copyWithDestination(address, destinationLocation.name, destinationLocation.address, destinationLocation.placeId, RegexUtil.formatLatLng(destinationLocation.latLng))))
    }

    override fun onPickupConfirmed(pickupLocation: PickupLocation) {
        throw IllegalAccessException("Cannot confirm pickUp for in destination flow")
    }

    override fun onSelectViaMapCancelled() {
        rideScreenManager.clearSelectViaMapFlow()
        rideScreenManager.showDriverSearch(addressResult.tripId)
    }
}
