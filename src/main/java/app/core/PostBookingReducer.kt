/*
 * Keeps the post-booking screen's State and turns the current booking response into one
 * PostBookingState for the view. Callers feed inputs through setParams or setRestaurantLocation,
 * which each replace part of state and then call resolveState. applyParams updates parameters
 * without producing a new state. resolveState returns EmptyState until both a booking code and an
 * order number exist; otherwise buildBookingState branches on the booking flag and the order
 * status. Building a state also writes back to state, storing the toast flag and the latest driver
 * location, so the same call can return different results on later runs.
 */
package app.core

import android.location.Location
import com.obvaria.app.kilatrewrite.extensions.toLocation
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.food.common.OrderStatus
import com.obvaria.food.common.PaymentMode
import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.network.response.CancelReasonResponse
import com.obvaria.food.network.response.DriverLocations
import com.obvaria.food.ui.postbooking.PostBookingContract.PostBookingState
import javax.inject.Inject

class PostBookingReducer @Inject constructor(localConfig: LocalConfig) {

    /**
     * Restaurant and user positions both start at the configured default location, so map view
     * models have a point before real coordinates arrive.
     */
    var state = State(
            restaurantLocation = localConfig.defaultLocation.toLocation(),
            userLocation = localConfig.defaultLocation.toLocation()
    )

    /**
     * Stores the params and adopts their bookingResponse as the current booking status, so the
     * returned state reflects that response at once.
     */
    fun setParams(postBookingParams: PostBookingParams): PostBookingState {
        state = state.copy(postBookingParams = postBookingParams, bookingStatus = postBookingParams.bookingResponse)

        return resolveState()
    }

    /**
     * Passes isCancelledByDriver and sessionId by position to copy, so they fill the first two
     * constructor parameters of the stored params, and every other field keeps its value; no state
     * is resolved, so callers must call resolveState to see the effect.
     */
    fun applyParams(params: PostBookingParams) {
        state = state.copy(postBookingParams = state.postBookingParams.run {
            copy(
                    params.isCancelledByDriver,
                    params.sessionId
            )
        })
    }

    /**
     * Stored before resolving because the finding-driver, order-location and empty states all read
     * the restaurant position from state.
     */
    fun setRestaurantLocation(restaurantLocation: Location): PostBookingState {
        state = state.copy(restaurantLocation = restaurantLocation)

        return resolveState()
    }

    /**
     * A flagBookingRaw of 0 yields the cancelled or idle state whatever orderStatus says; only
     * non-zero values reach the status switch.
     */
    private fun buildBookingState(v: BookingResponseV2): PostBookingState =
            when {
                // The merchant name comes from the first route's origin, and is empty when there
                // are no routes or that name is null.
                v.flagBookingRaw == 0 && v.isCancelledByDriver -> PostBookingState.OrderCancelledState(MerchantNameSectionViewModel(v.routes.firstOrNull()?.originName
                        ?: ""))
                v.flagBookingRaw == 0 -> PostBookingState.IdleState.IDLE
                else -> when (v.orderStatus) {
                    OrderStatus.SEARCHING_DRIVER -> {
                        // A reblasted search sets shouldShowToast so that the next driver-assigned
                        // or pickup build shows the toast; it is never cleared here.
                        if (v.reblast) state = state.copy(shouldShowToast = true)
                        PostBookingState.FindingDriverState(
                                FindingDriverViewModel(
                                        state.restaurantLocation,
                                        if (v.reblast) R.string.post_booking_order_reblasted else R.string.post_booking_order_received_message
                                )
                        )
                    }

                    OrderStatus.DRIVER_ASSIGNED, OrderStatus.PICKUP_DONE -> {
                        // Reads the flag and then clears it, so the toast shows once: the flag
                        // defaults to true, the first assigned build gets true, later builds get
                        // false until a reblast sets it again.
                        val toast = state.shouldShowToast.also { state = state.copy(shouldShowToast = false) }
                        // Reasons with null or blank text are dropped; for example
                        // [(1,"Late"),(2,null),(3," ")] becomes [(1,"Late")].
                        val cancelReasons = CancelReasonsViewModel(state.cancelReasons
                                .asSequence()
                                .filterNot { it.reason.isNullOrBlank() }
                                .map { CancelReason(it.id, it.reason ?: "") }
                                .toList())
                        // The destination falls back to the stored user location when the first
                        // route has no destination coordinates.
                        val orderLocationViewModel = OrderLocationViewModel(
                                state.restaurantLocation,
                                v.routes.firstOrNull()?.destinationLatLong?.toLocation() ?: state.userLocation
                        )

                        val driverDetailsSectionViewModel = DriverDetailsSectionViewModel(
                                v.driverPhoto ?: "",
                                v.driverName ?: "",
                                v.vehicleNo ?: "",
                                v.driverPhone ?: "",
                                v.driverId
                        )
                        val deliveryDetailsSectionViewModel = DeliveryDetailsSectionViewModel(
                                v.routes.firstOrNull()?.originName ?: "",
                                v.routes.firstOrNull()?.destinationName ?: "",
                                v.totalDistance.toFloat()
                        )
                        val orderDetailsSectionViewModel = OrderDetailsSectionViewModel(
                                v.orderNo ?: "",
                                v.timeField ?: ""
                        )
                        val orderItemsSectionViewModel = OrderItemsSectionViewModel(
                                v.routes.firstOrNull()?.items
                                        ?.map { OrderItemViewModel(it.name ?: "", it.quantity) } ?: emptyList()
                        )

                        // The online amount is payLaterAmount for PAY_LATER and goPayAmount for
                        // every other mode; each amount except totalDiscount goes through toLong.
                        val paymentDetailSection = PaymentDetailSection(
                                v.estimatedPrice.toLong(),
                                v.totalDiscount,
                                v.deliveryFee.toLong(),
                                v.totalActualPrice.toLong(),
                                if (v.paymentMode == PaymentMode.PAY_LATER)
                                    v.payLaterAmount.toLong() else v.goPayAmount.toLong(),
                                v.cashAmount.toLong(),
                                v.paymentMode
                        )

                        // A location is built only when latitude and longitude are both non-null,
                        // and is dropped if either equals exactly 0.0; for example (-6.2, 0.0)
                        // gives null.
                        val driverLocation = v.driverLatitude
                                ?.let { lat -> v.driverLongitude?.let { lng -> lat to lng } }
                                ?.let { (lat, lng) ->
                                    Location("").apply {
                                        latitude = lat
                                        longitude = lng
                                    }
                                }
                                ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }

                        // A valid fix is stored in state; a null fix leaves the earlier
                        // driverLocation in place.
                        driverLocation?.run {
                            state = state.copy(driverLocation = this)
                        }


                        // By default the view model holds one entry from the response, which may
                        // be null.
                        var driverLocationViewModel = DriverLocationViewModel(listOf(driverLocation))

                        state.driverLocations.locations.run {

                            // When tracked locations exist, the whole trail replaces that single
                            // entry, and its last point overrides the driverLocation stored just
                            // above.
                            if (!isNullOrEmpty()) {
                                driverLocationViewModel = DriverLocationViewModel(this.map { it.toLocation() })

                                // the most recent tracked position becomes the driver location
                                state = state.copy(driverLocation = last().toLocation())
                            }
                        }

                        // A reblast switches the toast text to the reassignment message.
                        val toastTextId = if (v.reblast) R.string.post_booking_driver_assigned_reassing else R.string.post_booking_driver_assigned_message

                        val driverToastViewModel = DriverToastViewModel(toast, toastTextId)

                        // Only the picking-up state carries cancel reasons and the toast; the
                        // delivering state leaves both out.
                        when (v.orderStatus) {
                            OrderStatus.DRIVER_ASSIGNED -> PostBookingState.DriverActiveState.DriverPickUpFoodState(
                                    cancelReasons,
                                    driverToastViewModel,
                                    orderLocationViewModel,
                                    OrderStatusSectionViewModel(
                                            Illustration.FOOD_DRIVER_STATUS_PICKING_UP_FOOD,
                                            R.string.food_order_driver_status_picking_up,
                                            R.string.post_booking_order_status_driver_assigned_label
                                    ),
                                    driverDetailsSectionViewModel,
                                    deliveryDetailsSectionViewModel,
                                    orderDetailsSectionViewModel,
                                    orderItemsSectionViewModel,
                                    paymentDetailSection,
                                    driverLocationViewModel
                            )

                            OrderStatus.PICKUP_DONE -> PostBookingState.DriverActiveState.DriverDeliveringFoodState(
                                    orderLocationViewModel,
                                    OrderStatusSectionViewModel(
                                            Illustration.FOOD_DRIVER_STATUS_FOOD_ON_THE_WAY,
                                            R.string.food_order_driver_status_delivering,
                                            R.string.post_booking_order_status_picked_up_label
                                    ),
                                    driverDetailsSectionViewModel,
                                    deliveryDetailsSectionViewModel,
                                    orderDetailsSectionViewModel,
                                    orderItemsSectionViewModel,
                                    paymentDetailSection,
                                    driverLocationViewModel
                            )

                            else -> PostBookingState.EmptyState(state.restaurantLocation)
                        }
                    }
                    OrderStatus.DRIVER_NOT_FOUND -> PostBookingState.DriverNotFoundState(MerchantNameSectionViewModel(v.routes.firstOrNull()?.originName
                            ?: ""))

                    // Reads isCancelledByDriver from the stored params, which applyParams can
                    // change without touching the booking response.
                    OrderStatus.ORDER_COMPLETED -> PostBookingState.OrderCompletedState(
                            OrderCompletedViewModel(
                                    state.postBookingParams.isCancelledByDriver
                            )
                    )
                    else -> PostBookingState.EmptyState(state.restaurantLocation)
                }
            }

    /**
     * Needs a non-empty bookingCode and a non-blank orderNo; for example, params with a code but a
     * response whose orderNo is null give EmptyState at the restaurant location.
     */
    fun resolveState(): PostBookingState {

        return if (state.postBookingParams.bookingCode.isNotEmpty() && state.bookingStatus.orderNo.isNullOrBlank().not())
            buildBookingState(state.bookingStatus)
        else
            PostBookingState.EmptyState(state.restaurantLocation)
    }

    /**
     * Every update replaces state with a copy instead of changing fields in place; the defaults
     * give empty locations, no driver fix and an empty booking response.
     */
    data class State(
            val postBookingParams: PostBookingParams = PostBookingParams(),
            val restaurantLocation: Location = Location(""),
            val userLocation: Location = Location(""),
            val driverLocation: Location? = null,
            val shouldShowToast: Boolean = true,
            val bookingStatus: BookingResponseV2 = BookingResponseV2(),
            val cancelReasons: List<CancelReasonResponse> = emptyList(),
            val driverLocations: DriverLocations = DriverLocations()
    )
}
