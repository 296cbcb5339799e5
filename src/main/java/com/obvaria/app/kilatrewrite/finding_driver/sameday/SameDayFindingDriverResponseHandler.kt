/*
 * Turns each order-status poll result for a same-day booking into UI steps while the app looks for
 * a driver. A successful response is mapped to an OrderStatus. CONFIRMED only refreshes the card.
 * The other handled statuses stop the OrderStatusPoller, then chain the displayer's dismiss calls,
 * passing each next step as a completion lambda, and end in a dialog or a Callbacks notification.
 * Errors either show a persistent network toast or open login.
 */
package com.obvaria.app.kilatrewrite.finding_driver.sameday

import android.app.Activity
import app.core.ApiError
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.hideToast
import com.obvaria.asphalt.toast.showToast
import com.google.android.gms.maps.model.LatLng

class SameDayFindingDriverResponseHandler(private val activity: Activity,
                                          private val cardAndDialogDisplayerSameDayFindingDriver: SameDayFindingDriverCardAndDialogDisplayer,
                                          private val orderStatusPoller: OrderStatusPoller) {

    /**
     * Nullable listener: with none set, the completed, rejected and driver-found branches still
     * stop polling and dismiss the UI but notify no one.
     */
    var callbacks: Callbacks? = null

    interface Callbacks {
        fun onDriverFound(location: LatLng, address: String)
        fun onOrderRejected(orderNumber: String)
        fun onOrderCompleted(orderNumber: String)
    }

    fun handleSuccess(response: OrderStatusResponse) {
        // Clears a network-error toast left by an earlier failed poll, since that toast is shown
        // with INFINITE duration.
        hideToast(activity)
        val orderStatus = OrderStatus.getOrderStatusFromValue(response.orderStatus)

        when (orderStatus) {
            // The poller is left running here, so the card is repopulated on every confirmed
            // response until the status changes.
            OrderStatus.CONFIRMED -> cardAndDialogDisplayerSameDayFindingDriver.populate(response)
            OrderStatus.DRIVER_NOT_FOUND -> {
                // Every branch except CONFIRMED and the unmatched statuses stops the poller before
                // any dialog work.
                orderStatusPoller.stop()
                cardAndDialogDisplayerSameDayFindingDriver.dismissCancelOrderDialog {
                    cardAndDialogDisplayerSameDayFindingDriver.showDriverNotFoundDialog()
                }
            }
            OrderStatus.COMPLETED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerSameDayFindingDriver.dismissCancelOrderDialog {
                    // Nesting the dismissals as completion lambdas makes the callback run only
                    // after both the cancel dialog and the card have been dismissed.
                    cardAndDialogDisplayerSameDayFindingDriver.dismissFindingDriverCard {
                        callbacks?.onOrderCompleted(response.orderNumber)
                    }
                }
            }
            OrderStatus.CANCELED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerSameDayFindingDriver.dismissCancelOrderDialog {
                    cardAndDialogDisplayerSameDayFindingDriver.dismissFindingDriverCard {
                        cardAndDialogDisplayerSameDayFindingDriver.showDriverCancelledOrderDialog()
                    }
                }
            }
            OrderStatus.REJECTED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerSameDayFindingDriver.dismissCancelOrderDialog {
                    cardAndDialogDisplayerSameDayFindingDriver.dismissFindingDriverCard {
                        callbacks?.onOrderRejected(response.orderNumber)
                    }
                }
            }
            // These five statuses all send the pickup request's coordinates and address to
            // onDriverFound.
            OrderStatus.ALLOCATED,
            OrderStatus.PICKED,
            OrderStatus.OUT_FOR_PICKUP,
            OrderStatus.OUT_FOR_DELIVERY,
            OrderStatus.ON_HOLD -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerSameDayFindingDriver.dismissCancelOrderDialog {
                    cardAndDialogDisplayerSameDayFindingDriver.dismissFindingDriverCard {
                        callbacks?.onDriverFound(
                                LatLng(response.pickupRequest.latitude, response.pickupRequest.longitude),
                                response.pickupRequest.address)
                    }
                }
            }
            else -> {}
        }
    }

    fun handleError(apiError: ApiError) {
        when (apiError) {
            is ApiError.ServerError -> {
                // The toast stays up until hideToast runs on the next successful response.
                showToast(
                        activity, ToastDuration.INFINITE,
                        activity.getString(R.string.send_rewrite_network_error_toast),
                        R.drawable.asphalt_ic_no_internet)
            }
            is ApiError.Empty -> {
                // An Empty error opens login; any ApiError that is neither case is ignored.
                launchLogin(activity)
            }
        }
    }
}
