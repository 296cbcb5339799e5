/*
 * Freezes the map and shows a fixed "finding order" card while the status of one order number is
 * requested, then hands the response or the failure to the owner. The constructor only inflates
 * and wraps the card; nothing visible happens until start(), which disables the blue dot and map
 * interactions, shows the card and sends the request. Both outcomes dismiss the card first and
 * call back only from the dismissal's completion block, so the owner never acts while the card is
 * still on screen.
 */
package com.obvaria.app.kilatrewrite.get_order_details_flow

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Toast
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.asphalt.fixedcard.FixedCard
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Shows a "finding order" card while the status of the given order is fetched,
 * then reports the result through [Callbacks].
 */
@Suppress("ConvertSecondaryConstructorToPrimary")
class FindingOrderDetailsFlow {
    private val activity: Activity
    private val fareAndFindingDriverMapper: FareAndFindingDriverMapper
    private val orderNumber: String
    private val findingOrderCard: FixedCard
    private val sendAPI: SendAPI

    private val callbacks: Callbacks

    constructor(activity: Activity, orderNumber: String, fareAndFindingDriverMapper: FareAndFindingDriverMapper,
                sendAPI: SendAPI, callbacks: Callbacks) {
        this.activity = activity
        this.fareAndFindingDriverMapper = fareAndFindingDriverMapper
        this.orderNumber = orderNumber
        // Inflated with no parent and wrapped in a FixedCard; the card is shown only from start().
        val layout = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_finding_order, null)
        this.findingOrderCard = FixedCard(activity, layout)
        this.sendAPI = sendAPI
        this.callbacks = callbacks
    }

    /**
     * Each call shows the card and sends a new status request, so the owner should call it once
     * per lookup.
     */
    internal fun start() {
        fareAndFindingDriverMapper.disableBlueDot(activity)
        fareAndFindingDriverMapper.disableMapInteractions()
        findingOrderCard.show()
        getOrderDetails(orderNumber)
    }

    private fun getOrderDetails(orderNumber: String) {
        // The status request runs on the scheduler from Schedulers.io() and its result is delivered on the
        // main thread, so the card and toast below are touched only from the UI thread.
        sendAPI.getOrderStatus(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<OrderStatusResponse> {
                    override fun call(orderStatusResponse: OrderStatusResponse) {
                        // The callback waits for the card's dismissal to finish, so the next
                        // screen's UI does not overlap the leaving card.
                        findingOrderCard.dismiss {
                            callbacks.onOrderDetailsFound(orderStatusResponse)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(e: Throwable) {
                        // The failure toast is raised before the dismissal starts, so the message
                        // is visible while the card leaves and the owner is told afterwards.
                        Toast.makeText(activity, activity.getString(R.string.send_rewrite_toast_finding_order_failed), Toast.LENGTH_LONG).show()
                        findingOrderCard.dismiss {
                            callbacks.onErrorFindingOrderDetails()
                        }
                    }
                })
    }

    /**
     * Back ends the hosting activity outright rather than returning to an earlier step of this
     * flow.
     */
    internal fun onBackPress() {
        activity.finish()
    }

    /**
     * Receives the outcome of getOrderDetails: the parsed response on success, or a bare
     * notification after the failure toast.
     */
    interface Callbacks {
        fun onOrderDetailsFound(orderResponse: OrderStatusResponse)
        fun onErrorFindingOrderDetails()
    }
}
