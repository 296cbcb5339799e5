/*
 * Turns each polled order status into UI teardown and at most one outcome. Each terminal status
 * stops the poller first. It then dismisses the cancel-order dialog and, except for
 * DRIVER_NOT_FOUND, the finding-driver card, running each next step in the previous dismissal's
 * completion lambda. That order means the dim loader is hidden and the result dialog or callback
 * fires only after the dismissals finish. CONFIRMED leaves polling running, and API errors either
 * show a lasting toast or launch login.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant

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

class InstantFindingDriverResponseHandler(
    private val activity: Activity,
    private val orderStatusPoller: OrderStatusPoller,
    private val instantCardAndDialogDisplayer: InstantCardAndDialogDisplayer,
    private val dimViewLoaderDisplayer: DimViewLoaderDisplayer
) {

    var callbacks: Callbacks? = null

    fun handleSuccess(bookingStatusResponse: OrderStatusResponse) {
        // Any successful response clears a network-error toast from an earlier handleError call,
        // so the indicator goes away once polling recovers.
        hideToast(activity)
        // Any status not matched below, other than CONFIRMED, throws IllegalStateException from
        // inside the poll callback.
        when (OrderStatus.getOrderStatusFromValue(bookingStatusResponse.orderStatus)) {
            OrderStatus.DRIVER_NOT_FOUND -> {
                // Polling stops before the animated dismissals start, so no later response can
                // re-enter this method while they are still running.
                orderStatusPoller.stop()
                // Here the finding-driver card is not dismissed, and the driver-not-found dialog
                // appears over it.
                instantCardAndDialogDisplayer.dismissCancelOrderDialog {
                    dimViewLoaderDisplayer.hide()
                    instantCardAndDialogDisplayer.showDriverNotFoundDialog()
                }
            }
            OrderStatus.CANCELED -> {
                orderStatusPoller.stop()
                instantCardAndDialogDisplayer.dismissCancelOrderDialog {
                    instantCardAndDialogDisplayer.dismissFindingDriverCard {
                        dimViewLoaderDisplayer.hide()
                        instantCardAndDialogDisplayer.showDriverCancelledOrderDialog()
                    }
                }
            }
            // Both statuses count as a driver found, and the pickup location is built from
            // pickupRequest's latitude, longitude and address.
            OrderStatus.OUT_FOR_PICKUP,
            OrderStatus.ALLOCATED -> {
                orderStatusPoller.stop()
                instantCardAndDialogDisplayer.dismissCancelOrderDialog {
                    instantCardAndDialogDisplayer.dismissFindingDriverCard {
                        dimViewLoaderDisplayer.hide()
                        callbacks?.onDriverFound(
                            LatLng(bookingStatusResponse.pickupRequest.latitude, bookingStatusResponse.pickupRequest.longitude),
                            bookingStatusResponse.pickupRequest.address
                        )
                    }
                }
            }
            // This branch is the same as the one above, so these later statuses also report a
            // driver found with the pickup point.
            OrderStatus.PICKED,
            OrderStatus.OUT_FOR_DELIVERY -> {
                orderStatusPoller.stop()
                instantCardAndDialogDisplayer.dismissCancelOrderDialog {
                    instantCardAndDialogDisplayer.dismissFindingDriverCard {
                        dimViewLoaderDisplayer.hide()
                        callbacks?.onDriverFound(
                            LatLng(bookingStatusResponse.pickupRequest.latitude, bookingStatusResponse.pickupRequest.longitude),
                            bookingStatusResponse.pickupRequest.address
                        )
                    }
                }
            }
            OrderStatus.COMPLETED -> {
                orderStatusPoller.stop()
                instantCardAndDialogDisplayer.dismissCancelOrderDialog {
                    instantCardAndDialogDisplayer.dismissFindingDriverCard {
                        dimViewLoaderDisplayer.hide()
                        callbacks?.onOrderCompleted(bookingStatusResponse.orderNumber)
                    }
                }
            }
            // CONFIRMED means the search is still going, so nothing is stopped and the next poll
            // response is handled the same way.
            OrderStatus.CONFIRMED -> {
            }
            else -> throw IllegalStateException("App should not be in finding driver flow when value booking is " + bookingStatusResponse.orderStatus)
        }
    }

    fun handleError(apiError: ApiError) {
        // Error kinds other than these two are ignored here.
        if (apiError is ApiError.ServerError) {
            // The INFINITE duration leaves the toast up until hideToast runs, which happens on the
            // next successful response or on back press.
            showToast(activity, ToastDuration.INFINITE, activity.getString(R.string.send_rewrite_network_error_toast), R.drawable.asphalt_ic_no_internet)
        } else if (apiError is ApiError.Empty) {
            launchLogin(activity)
        }
    }

    /**
     * These calls are made only after the dialog and card dismissals have completed.
     */
    interface Callbacks {

        fun onDriverFound(pickupLatLng: LatLng, pickupAddress: String)

        fun onOrderCompleted(orderNumber: String)
    }
}
