package com.obvaria.app.kilatrewrite.driver_otw

import android.app.Activity
import app.core.ApiError
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.Routes
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller
import com.obvaria.app.kilatrewrite.getDeliveryTypeFromString
import com.obvaria.app.kilatrewrite.map.OtwMapper
import com.obvaria.asphalt.toast.hideToast

/**
 * Turns each order status poll of an order on its way into card, map and tracking updates, and
 * reports the terminal statuses to callbacks after stopping the poller.
 */
class OtwPollingResponseHandler(
    private val activity: Activity,
    private val otwMapper: OtwMapper,
    private val liveTracking: SendLiveTracking,
    private val cardAndDialogDisplayerContract: CardAndDialogDisplayer,
    private val orderStatusPoller: OrderStatusPoller,
    private val routes: Routes?
) {

    var callbacks: Callbacks? = null

    private var isRouteDrawn = false

    interface Callbacks {
        fun onReblast(orderNumber: String)
        fun onOrderCompleted(orderNumber: String)
        fun onOrderRejected(orderNumber: String)
        fun onNoDriverFound(orderNumber: String)
        fun onNetworkError()
    }

    fun handleSuccess(response: OrderStatusResponse) {
        // Any successful poll clears a network-error toast left by an earlier failure.
        hideToast(activity)
        when (OrderStatus.getOrderStatusFromValue(response.orderStatus)) {
            OrderStatus.ALLOCATED,
            OrderStatus.OUT_FOR_PICKUP,
            OrderStatus.PICKED,
            OrderStatus.OUT_FOR_DELIVERY,
            OrderStatus.ON_HOLD -> {
                // The fare route of the order's delivery type is drawn once.
                if (!isRouteDrawn) {
                    otwMapper.addPolyline(when (getDeliveryTypeFromString(response.deliveryType)) {
                        DeliveryType.SAMEDAY -> routes?.sameDayRoutePolyline
                        else -> routes?.instantRoutePolyline
                    })
                    isRouteDrawn = true
                }
                liveTracking.orderStatusResponseReceived(response)
                cardAndDialogDisplayerContract.populateOtwCard(response)
            }
            // Back to confirmed means the driver let the order go and it is searched again.
            OrderStatus.CONFIRMED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerContract.dismissOtwCard { callbacks?.onReblast(response.orderNumber) }
            }
            OrderStatus.COMPLETED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerContract.dismissOtwCard { callbacks?.onOrderCompleted(response.orderNumber) }
            }
            OrderStatus.REJECTED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerContract.dismissOtwCard { callbacks?.onOrderRejected(response.orderNumber) }
            }
            OrderStatus.DRIVER_NOT_FOUND -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerContract.dismissOtwCard { callbacks?.onNoDriverFound(response.orderNumber) }
            }
            OrderStatus.CANCELED -> {
                orderStatusPoller.stop()
                cardAndDialogDisplayerContract.dismissCancelOrderDialog()
                cardAndDialogDisplayerContract.showDriverCancelledDialog()
            }
            else -> {}
        }
    }

    fun handleError(apiError: ApiError) {
        when (apiError) {
            is ApiError.NoConnection, is ApiError.ServerError -> callbacks?.onNetworkError()
            is ApiError.Empty -> launchLogin(activity)
            else -> {}
        }
    }
}
