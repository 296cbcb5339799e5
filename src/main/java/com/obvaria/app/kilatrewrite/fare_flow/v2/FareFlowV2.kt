/*
 * Runs the fare screen of a delivery order by installing itself as the listener of the fare
 * response handler, the order response handler and the fare card displayer, then passing their
 * events on to the outer callbacks, the order creator or the fare retriever. The current sender,
 * receiver and applied voucher are kept as mutable state; pickup, destination, package-detail and
 * favorite events update that state, and later fare requests and retries read from it. Editing a
 * location hands control to an EditLocationFlow, which is held in editLocationFlow until it
 * reports back; start then runs again to fetch a new fare. Removing a voucher opens
 * VoucherDetailsFlow, which clears the voucher from the loaded fare and redraws the card.
 */
package com.obvaria.app.kilatrewrite.fare_flow.v2

import android.app.Activity
import android.net.Uri
import android.support.design.widget.FloatingActionButton

import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Routes
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.fare_flow.Callbacks
import com.obvaria.app.kilatrewrite.fare_flow.EditLocationFlow
import com.obvaria.app.kilatrewrite.fare_flow.FareFlowContract
import com.obvaria.app.kilatrewrite.fare_flow.FareResponseHandler
import com.obvaria.app.kilatrewrite.fare_flow.FareRetriever
import com.obvaria.app.kilatrewrite.fare_flow.GoPayBalanceReloader
import com.obvaria.app.kilatrewrite.fare_flow.OrderCreator
import com.obvaria.app.kilatrewrite.fare_flow.OrderResponseHandler
import com.obvaria.app.kilatrewrite.fare_flow.computeVoucherDiscount
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.utils.PriceFormatter

/**
 * Sender, receiver, voucher and tracker are taken as plain parameters and copied into the mutable
 * properties below, so later edits replace those values rather than the constructor's.
 */
class FareFlowV2(
    private val activity: Activity,
    private val rideAPI: RideAPI,
    private val sendAPI: SendAPI,
    sender: Sender,
    receiver: Receiver,
    private val fareMapper: FareAndFindingDriverMapper,
    private val locationSelectionMapper: LocationSelectionMapper,
    private val locator: Locator,
    private val fabMyLocation: FloatingActionButton,
    private val userService: LanguageResolver,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val fareCardDisplayerV2: FareCardDisplayerV2,
    private val fareRetriever: FareRetriever,
    private val orderCreator: OrderCreator,
    private val goPayBalanceReloader: GoPayBalanceReloader,
    orderResponseHandler: OrderResponseHandler,
    fareResponseHandler: FareResponseHandler,
    private val priceFormatter: PriceFormatter,
    analyticsTracker: AnalyticsTracker,
    appliedVoucher: String?,
    private val poiStateManager: PoiStateManager,
    private val callbacks: Callbacks
) : FareFlowContract {

    /**
     * Non-null only while a pickup or destination edit is running; back presses and picked
     * contacts go to it during that time.
     */
    private var editLocationFlow: EditLocationFlow? = null
    /**
     * Null or blank means the voucher shown on the fare was auto-applied (see getVoucherApplied);
     * it is reset to null once the user removes the voucher.
     */
    private var appliedVoucher: String? = appliedVoucher
    /**
     * Replaced after pickup edits and favorite additions; start and the retry button always fetch
     * with the latest value.
     */
    private var sender: Sender = sender
    /**
     * Replaced after destination edits, package-detail changes and favorite additions; it is also
     * the receiver handed to each new EditLocationFlow.
     */
    private var receiver: Receiver = receiver
    private var analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * Assigns the callbacks of three collaborators, replacing any listener they held, so their
     * events only reach this flow after construction.
     */
    init {
        // Both error-card dismissals clear the fare screen's markers before notifying the outer
        // callbacks.
        fareResponseHandler.callbacks = (object : FareResponseHandler.Callbacks {
            override fun onFareErrorCardDismissedForServerError() {
                this@FareFlowV2.fareMapper.hideAllMarkersFromFareScreen()
                this@FareFlowV2.callbacks.onFareErrorCardDismissedForServerError()
            }

            override fun onFareErrorCardDismissedForUnserviceableArea() {
                this@FareFlowV2.fareMapper.hideAllMarkersFromFareScreen()
                this@FareFlowV2.callbacks.onFareErrorCardDismissedForUnserviceableArea()
            }

            override fun onRoutesCreated(routes: Routes) {
                this@FareFlowV2.callbacks.onRoutesCreated(routes)
            }
        })

        // Retry re-creates the order with the exact values the handler reports, not with this
        // flow's stored sender and receiver.
        orderResponseHandler.callbacks = (object : OrderResponseHandler.Callbacks {
            override fun onRetryClicked(
                sender: Sender,
                receiver: Receiver,
                selectedDeliveryType: DeliveryType,
                selectedPaymentType: PaymentType,
                voucherCode: String?,
                courierNote: String?
            ) {
                // Retry sends the order to the same order creator that an order-now press uses.
                this@FareFlowV2.orderCreator.create(
                    sender, receiver, selectedDeliveryType, selectedPaymentType,
                    voucherCode, courierNote
                )
            }
        })

        fareCardDisplayerV2.callbacks = (object : FareCardDisplayerV2.Callbacks {
            override fun onOrderNowPressed(
                sender: Sender,
                receiver: Receiver,
                selectedDeliveryType: DeliveryType,
                selectedPaymentType: PaymentType,
                voucherCode: String?,
                fareResponse: FareResponse,
                balance: Double?,
                courierNote: String?
            ) {
                orderCreator.create(
                    sender, receiver, selectedDeliveryType, selectedPaymentType,
                    voucherCode, courierNote
                )
            }

            override fun onPickupClicked(deliveryType: DeliveryType) {
                // The new flow replaces any earlier one and receives back presses and contact
                // results until it reports an edit or a back press.
                editLocationFlow = createEditLocationFlow()
                editLocationFlow?.editPickup(deliveryType)
            }

            override fun onDestinationClicked(deliveryType: DeliveryType) {
                editLocationFlow = createEditLocationFlow()
                editLocationFlow?.editDestination(deliveryType)
            }

            override fun onDeliveryTypeChanged(
                deliveryType: DeliveryType,
                fareResponse: FareResponse,
                balance: Double?
            ) {
                // The outer callbacks are told first. The retriever is then updated so later fare
                // requests use the new type. Next the balance reloader is notified. Last, the card
                // is redrawn from the fare response already loaded, with no new fare request.
                this@FareFlowV2.callbacks.onDeliveryTypeChanged(deliveryType)
                this@FareFlowV2.fareRetriever.setSelectedDeliveryType(deliveryType)
                this@FareFlowV2.goPayBalanceReloader.onDeliveryTypeChanged(deliveryType)
                this@FareFlowV2.fareCardDisplayerV2.onDeliveryTypeChanged(fareResponse, deliveryType, balance)
            }

            override fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType) {
                this@FareFlowV2.callbacks.onOrderCreated(orderNumber, deliveryType)
            }

            override fun onRetryButtonClicked(deliveryType: DeliveryType) {
                // The spinner is shown before the request. The request uses the stored sender and
                // receiver, so any earlier location edit is included.
                fareCardDisplayerV2.showLoading()
                fareRetriever.getFareWithVoucherAndGoPayBalance(sender, receiver, deliveryType)
            }

            override fun onBackPressed() {
                callbacks.onBackPressed()
            }

            override fun onVoucherRemovalClicked(fareResponse: FareResponse, deliveryType: DeliveryType) {
                launchPromoDetailsFlow(fareResponse, deliveryType)
            }

            override fun onPackageDetailsChanged(receiver: Receiver) {
                // Stored so that the next fare request and the next edit flow use the updated
                // package details.
                this@FareFlowV2.receiver = receiver
                callbacks.onPackageDetailsChanged(receiver)
            }
        })
    }

    override fun onStart() {
        // The GoPay balance is reloaded only when the card's payment type is not cash. Success and
        // error both redraw the fare; on error the balance may be null.
        if (fareCardDisplayerV2.selectedPaymentType != PaymentType.CASH) {
            goPayBalanceReloader.reload(object : GoPayBalanceReloader.Callbacks {
                override fun onSuccess(balance: Double, fareResponse: FareResponse) {
                    fareCardDisplayerV2.showFare(balance, fareResponse)
                }

                override fun onError(throwable: Throwable, fareResponse: FareResponse, balance: Double?) {
                    fareCardDisplayerV2.showFare(balance, fareResponse)
                }

                override fun onReloadStarted() {
                    fareCardDisplayerV2.showLoading()
                }
            })
        }
    }

    override fun onBackPress() {
        // A back press goes to the running edit flow if one exists. Otherwise any pending fare
        // request is cancelled and the card handles the press.
        if (editLocationFlow != null) {
            editLocationFlow?.onBackPress()
        } else {
            fareRetriever.cancel()
            fareCardDisplayerV2.onBackPress()
        }
    }

    override fun onContactSelected(contactUri: Uri?) {
        // A picked contact is dropped when no edit flow is running.
        editLocationFlow?.onContactReceived(contactUri)
    }

    /**
     * Called when the flow is entered and again after every edit flow ends. It shows the card,
     * fetches the fare for the current sender and receiver, and turns on the blue dot and map
     * gestures.
     */
    override fun start(deliveryType: DeliveryType) {
        fareCardDisplayerV2.show()
        fareRetriever.getFareWithVoucherAndGoPayBalance(sender, receiver, deliveryType)
        fareMapper.enableBlueDot(activity)
        fareMapper.enableMapInteractions()
    }

    private fun createEditLocationFlow(): EditLocationFlow {
        // Type.DESTINATION is always passed here; whether pickup or destination is edited depends
        // on the editPickup or editDestination call made afterwards.
        val flow = EditLocationFlow(
            activity,
            Type.DESTINATION,
            receiver,
            sender,
            rideAPI,
            sendAPI,
            locationSelectionMapper,
            locator,
            userService,
            fabMyLocation,
            analyticsTracker,
            firebaseRemoteConfigService,
            poiStateManager
        )
        // Stored here as well as by the callers, so the callbacks below can clear it.
        this.editLocationFlow = flow
        flow.callbacks = (object : EditLocationFlow.Callbacks {
            // Each exit clears editLocationFlow before calling start, so later back presses reach
            // the fare card again; start then fetches a fare for the edited location.
            override fun onDestinationEdited(receiver: Receiver, deliveryType: DeliveryType) {
                this@FareFlowV2.receiver = receiver
                this@FareFlowV2.fareCardDisplayerV2.onDestinationChanged(receiver)
                this@FareFlowV2.callbacks.onDestinationEdited(receiver)
                this@FareFlowV2.editLocationFlow = null
                start(deliveryType)
            }

            override fun onPickupEdited(sender: Sender, deliveryType: DeliveryType) {
                this@FareFlowV2.sender = sender
                this@FareFlowV2.fareCardDisplayerV2.onPickupChanged(sender)
                this@FareFlowV2.callbacks.onPickupEdited(sender)
                this@FareFlowV2.editLocationFlow = null
                start(deliveryType)
            }

            override fun onBackPress(deliveryType: DeliveryType) {
                this@FareFlowV2.editLocationFlow = null
                start(deliveryType)
            }

            // The favorite id is copied onto whichever stored location matches the address type.
            // Any other type is only passed on to the outer callbacks.
            override fun onFavoriteAdded(favoriteId: String?, addressType: Type) {
                when (addressType) {
                    Type.PICKUP -> this@FareFlowV2.sender = this@FareFlowV2.sender.copy(favoriteId = favoriteId)
                    Type.DESTINATION -> this@FareFlowV2.receiver = this@FareFlowV2.receiver.copy(favoriteId = favoriteId)
                    else -> {
                    }
                }
                this@FareFlowV2.callbacks.onFavoriteAdded(favoriteId, addressType)
            }
        })
        return flow
    }

    private fun launchPromoDetailsFlow(fareResponse: FareResponse, deliveryType: DeliveryType) {
        // The lambda runs only after the dialog's remove button has dismissed the card.
        VoucherDetailsFlow(activity, priceFormatter) {
            this@FareFlowV2.appliedVoucher = null
            // The voucher is cleared in place on the loaded fare response, for both the cash and
            // GoPay prices of the selected delivery type only. The card is then redrawn without a
            // balance and without a new request.
            when (deliveryType) {
                DeliveryType.INSTANT -> {
                    fareResponse.instant.price?.cash?.voucher = null
                    fareResponse.instant.price?.goPay?.voucher = null
                }
                DeliveryType.SAMEDAY -> {
                    fareResponse.sameDay.price?.cash?.voucher = null
                    fareResponse.sameDay.price?.goPay?.voucher = null
                }
                else -> {
                }
            }
            fareCardDisplayerV2.showFare(null, fareResponse)
        }.start(fareResponse.computeVoucherDiscount(deliveryType), getVoucherApplied())
    }

    /**
     * Example: null, "" or "  " gives AUTO_APPLIED; a code with any non-blank text gives MANUAL.
     */
    private fun getVoucherApplied(): AppliedBy {
        return if (appliedVoucher.isNullOrBlank()) {
            AppliedBy.AUTO_APPLIED
        } else {
            AppliedBy.MANUAL
        }
    }
}
