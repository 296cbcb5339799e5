/*
 * Restores the ride screen from an ongoing order's status response. It sets the service type,
 * copies the destination and pickup from the first address entry into the screen manager, then
 * routes to the finding-driver screen or the driver view by order status. When there is no ongoing
 * order it only removes the loader and sets the reopened flag.
 */
package app.core

import afu.plume.RegexUtil
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.orderstatus.OrderStatus

class OngoingOrderListener(private val rideScreenManager: RideScreenManager) : FindingDriverCard.FindingDriverCallbacks {

    override fun onOrderStatus(orderStatusResponse: OrderStatusResponse) {
        rideScreenManager.clearFullScreenLoader()
        rideScreenManager.serviceType = orderStatusResponse.serviceType
        rideScreenManager.analyticsTracker.setServiceType(rideScreenManager.serviceType)
        // first() throws NoSuchElementException if the response has no addresses.
        val address = orderStatusResponse.addresses.first()
        val destLatLng = RegexUtil.parseLatLng(address.latLongDestination)
        val destName = address.destinationName
        val destAddress = address.destinationAddress
        val destPlaceId = address.destinationPlaceId
        val destinationLoc = DestinationLocation(
                destAddress,
                destName,
                destPlaceId,
                destLatLng)
        // Both locations are stored before routing, so the screen shown next can read them.
        rideScreenManager.setDestination(destinationLoc)
        val pickupLatLng = RegexUtil.parseLatLng(address.pickupLatLng)
        val pickupName = address.pickupName
        val pickupAddress = address.pickupAddress
        val pickupId = address.pickUpPlaceId
        val pickupLoc = PickupLocation(
                pickupAddress,
                pickupName,
                pickupLatLng,
                pickupId)
        rideScreenManager.setPickup(pickupLoc)
        // BID_SENT and SEARCHING_DRIVER show the finding-driver screen with the reblast flag;
        // DRIVER_ASSIGNED, DRIVER_ARRIVED and PICKUP_DONE show the driver view; any other status
        // throws.
        val status = OrderStatus.fromCode(orderStatusResponse.orderStatus)
        when (status) {
            OrderStatus.BID_SENT, OrderStatus.SEARCHING_DRIVER -> rideScreenManager.showFindingDriver(orderStatusResponse.orderNumber, orderStatusResponse.isReblast)
            OrderStatus.DRIVER_ASSIGNED, OrderStatus.DRIVER_ARRIVED, OrderStatus.PICKUP_DONE -> rideScreenManager.showDriverSearch(orderStatusResponse.orderNumber)
            else -> throw IllegalAccessException("Unexpected order status returned from FindOngoingOrdersFlow")
        }
    }

    override fun onNoOrder() {
        rideScreenManager.clearFullScreenLoader()
        rideScreenManager.markReopenedFlag()
    }
}
