/*
 * Runs the fare screen for a delivery: it shows the fare card, asks the fare retriever for a fare
 * for the current sender and receiver, and turns on the map's blue dot and interactions. The init
 * block wires the fare response handler, payment selection flow, order response handler and fare
 * card displayer into one another and into the owner's callbacks. The sender, receiver and any
 * active edit-location flow are shared state. Tapping pickup or destination opens a fresh
 * EditLocationFlow. When that flow finishes, through an edit or a back press, it is cleared and
 * start runs again, so a new fare is fetched for the updated addresses.
 */
package com.obvaria.app.kilatrewrite.fare_flow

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
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager

/**
 * The sender and receiver are vars because location edits, package-detail changes and added
 * favorites replace them, and later fare retries and new edit flows read the stored values. The
 * order and fare response handlers are not kept as fields; they are used only to attach callbacks
 * in init.
 */
class FareFlow(private val activity: Activity,
               private val rideAPI: RideAPI,
               private val sendAPI: SendAPI,
               private var sender: Sender,
               private var receiver: Receiver,
               private val fareMapper: FareAndFindingDriverMapper,
               private val locationSelectionMapper: LocationSelectionMapper,
               private val locator: Locator,
               private val fabMyLocation: FloatingActionButton,
               private val userService: LanguageResolver,
               private val firebaseRemoteConfigService: LocalizedStringProvider,
               private val fareCardDisplayer: FareCardDisplayer,
               private val paymentSelectionFlow: PaymentSelectionFlow,
               private val fareRetriever: FareRetriever,
               private val orderCreator: OrderCreator,
               private val goPayBalanceReloader: GoPayBalanceReloader,
               orderResponseHandler: OrderResponseHandler,
               fareResponseHandler: FareResponseHandler,
               private var analyticsTracker: AnalyticsTracker,
               private val poiStateManager: PoiStateManager,
               private val callbacks: com.obvaria.app.kilatrewrite.fare_flow.Callbacks) : FareFlowContract {

    /**
     * Non-null only while the user is editing a location. onBackPress and onContactSelected
     * forward to it while it is set, and each EditLocationFlow callback that ends the edit sets it
     * back to null.
     */
    private var editLocationFlow: EditLocationFlow? = null

    init {
        // Both error-card dismissals hide the fare-screen markers before the owner is notified, so
        // the map is cleared first.
        fareResponseHandler.callbacks = (object : FareResponseHandler.Callbacks {
            override fun onRoutesCreated(routes: Routes) {
                callbacks.onRoutesCreated(routes)
            }

            override fun onFareErrorCardDismissedForServerError() {
                fareMapper.hideAllMarkersFromFareScreen()
                callbacks.onFareErrorCardDismissedForServerError()
            }

            override fun onFareErrorCardDismissedForUnserviceableArea() {
                fareMapper.hideAllMarkersFromFareScreen()
                callbacks.onFareErrorCardDismissedForUnserviceableArea()
            }
        })

        // Payment changes only re-render the card from the given response. Nothing is fetched
        // here.
        paymentSelectionFlow.callbacks = (object : PaymentSelectionFlow.Callbacks {
            override fun onPaymentTypeChanged(paymentType: PaymentType, fareResponse: FareResponse, loadedGoPayBalance: Double?) {
                fareCardDisplayer.onPaymentTypeChanged(paymentType, fareResponse, loadedGoPayBalance)
            }

            override fun onVoucherRemoved(fareResponseAfterVoucherRemoval: FareResponse,
                                          loadedGoPayBalance: Double?) {
                fareCardDisplayer.showFare(loadedGoPayBalance, fareResponseAfterVoucherRemoval)
            }
        })

        // A retry rebuilds the order from the arguments the handler passes back, including the
        // package size type.
        orderResponseHandler.callbacks = (object : OrderResponseHandler.Callbacks {
            override fun onRetryClicked(sender: Sender, receiver: Receiver,
                                        selectedDeliveryType: DeliveryType,
                                        selectedPaymentType: PaymentType,
                                        insuranceOptionId: String?,
                                        packageSizeType: String?) {
                orderCreator.create(sender, receiver, selectedDeliveryType, selectedPaymentType,
                        insuranceOptionId, packageSizeType)
            }
        })

        fareCardDisplayer.callbacks = (object : FareCardDisplayer.Callbacks {
            override fun onPickupClicked(deliveryType: DeliveryType) {
                // createEditLocationFlow already stores the new flow in the field, so this
                // assignment stores the same instance. Each tap builds a new flow from the current
                // sender and receiver and replaces any earlier one.
                editLocationFlow = createEditLocationFlow()
                editLocationFlow?.editPickup(deliveryType)
            }

            override fun onDestinationClicked(deliveryType: DeliveryType) {
                editLocationFlow = createEditLocationFlow()
                editLocationFlow?.editDestination(deliveryType)
            }

            override fun onPackageDetailsChanged(receiver: Receiver) {
                // The receiver is stored so that later fare retries and edit flows use the updated
                // package details.
                this@FareFlow.receiver = receiver
                callbacks.onPackageDetailsChanged(receiver)
            }

            override fun onRetryButtonClicked(deliveryType: DeliveryType) {
                // A retry uses the stored sender and receiver, which may have been changed by
                // earlier edits.
                fareRetriever.getFareWithVoucherAndGoPayBalance(sender, receiver,
                        deliveryType)
            }

            override fun onPaymentContainerClicked(fareResponse: FareResponse,
                                                   deliveryType: DeliveryType,
                                                   loadedGoPayBalance: Double?) {
                paymentSelectionFlow.start(fareResponse, deliveryType, loadedGoPayBalance)
            }

            override fun onBackPressed() {
                callbacks.onBackPressed()
            }

            override fun onDeliveryTypeChanged(deliveryType: DeliveryType,
                                               fareResponse: FareResponse,
                                               loadedGoPayBalance: Double?) {
                // The owner, the retriever's selected type and the GoPay reloader are updated
                // before the card re-renders with the existing fare response. No new fare request
                // is made here.
                callbacks.onDeliveryTypeChanged(deliveryType)
                fareRetriever.setSelectedDeliveryType(deliveryType)
                goPayBalanceReloader.onDeliveryTypeChanged(deliveryType)
                fareCardDisplayer.onDeliveryTypeChanged(fareResponse, deliveryType, loadedGoPayBalance)
            }

            override fun onOrderNowPressed(sender: Sender, receiver: Receiver,
                                           selectedDeliveryType: DeliveryType,
                                           selectedPaymentType: PaymentType,
                                           insuranceOptionId: String?,
                                           fareResponse: FareResponse,
                                           loadedGoPayBalance: Double?) {
                // This uses the sender and receiver passed in by the card, not the stored fields.
                orderCreator.create(sender, receiver, selectedDeliveryType, selectedPaymentType,
                        insuranceOptionId)
            }

            override fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType) {
                callbacks.onOrderCreated(orderNumber, deliveryType)
            }
        })
    }

    interface Callbacks {
        fun onDestinationEdited(receiver: Receiver)

        fun onPickupEdited(sender: Sender)

        fun onRoutesCreated(routes: Routes)

        fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType)

        fun onFareErrorCardDismissedForUnserviceableArea()

        fun onFareErrorCardDismissedForServerError()

        fun onBackPressed()

        fun onDeliveryTypeChanged(deliveryType: DeliveryType)

        fun onFavoriteAdded(address: String?, type: Type)

        fun onPackageDetailsChanged(receiver: Receiver)
    }

    /**
     * A picked contact is dropped when no location edit is in progress.
     */
    override fun onContactSelected(uri: Uri?) {
        editLocationFlow?.onContactReceived(uri)
    }

    /**
     * This also runs after every finished or abandoned location edit, so the fare is requested
     * again with the latest sender and receiver.
     */
    override fun start(deliveryType: DeliveryType) {
        fareCardDisplayer.show()
        fareRetriever.getFareWithVoucherAndGoPayBalance(sender, receiver,
                deliveryType)
        fareMapper.enableBlueDot(activity)
        fareMapper.enableMapInteractions()
    }

    /**
     * The GoPay balance is reloaded only when the selected payment is not cash. While the reload
     * runs, the order button is disabled and loading is shown. Both error and success turn the
     * button back on and redraw the fare, so the button does not stay disabled after a failure.
     */
    override fun onStart() {
        val paymentType = fareCardDisplayer.selectedPaymentType
        if (paymentType != PaymentType.CASH) {
            goPayBalanceReloader.reload(object : GoPayBalanceReloader.Callbacks {
                override fun onReloadStarted() {
                    fareCardDisplayer.disableOrderButton()
                    fareCardDisplayer.showLoading()
                }

                override fun onError(error: Throwable,
                                     fareResponse: FareResponse, selectedVoucherId: Double?) {
                    fareCardDisplayer.enableOrderButton()
                    fareCardDisplayer.showFare(selectedVoucherId, fareResponse)
                }

                override fun onSuccess(selectedVoucherId: Double, fareResponse: FareResponse) {
                    fareCardDisplayer.enableOrderButton()
                    fareCardDisplayer.showFare(selectedVoucherId, fareResponse)
                }
            })
        }
    }

    /**
     * While an edit is in progress, back goes only to the edit flow. Otherwise any pending fare
     * request is cancelled before the card handles back, which may end in callbacks.onBackPressed.
     */
    override fun onBackPress() {
        if (editLocationFlow != null) {
            editLocationFlow?.onBackPress()
            return
        }
        fareRetriever.cancel()
        fareCardDisplayer.onBackPress()
    }


    /**
     * The flow is always built with Type.DESTINATION. Whether pickup or destination gets edited is
     * chosen by the editPickup or editDestination call the caller makes afterwards. It captures
     * the sender and receiver as they are at creation.
     */
    private fun createEditLocationFlow(): EditLocationFlow {
        editLocationFlow = EditLocationFlow(activity, Type.DESTINATION, receiver, sender,
                rideAPI, sendAPI, locationSelectionMapper, locator, userService,
                fabMyLocation, analyticsTracker, firebaseRemoteConfigService, poiStateManager)
        // In each finishing callback, the field is cleared before start runs, so a later back
        // press goes to the fare card and not to a finished flow.
        editLocationFlow!!.callbacks = (object : EditLocationFlow.Callbacks {
            override fun onDestinationEdited(receiver: Receiver, deliveryType: DeliveryType) {
                this@FareFlow.receiver = receiver
                fareCardDisplayer.onDestinationChanged(receiver)
                callbacks.onDestinationEdited(receiver)
                editLocationFlow = null
                start(deliveryType)
            }

            override fun onPickupEdited(sender: Sender, deliveryType: DeliveryType) {
                this@FareFlow.sender = sender
                fareCardDisplayer.onPickupChanged(sender)
                callbacks.onPickupEdited(sender)
                editLocationFlow = null
                start(deliveryType)
            }

            // Going back from an edit restarts the fare with the sender and receiver unchanged.
            override fun onBackPress(deliveryType: DeliveryType) {
                editLocationFlow = null
                start(deliveryType)
            }

            override fun onFavoriteAdded(address: String?, type: Type) {
                // The added address becomes the favoriteId of the matching party. For any other
                // Type value the owner is still notified but nothing is stored. The edit flow
                // stays open, because the field is not cleared here.
                when (type) {
                    Type.PICKUP -> {
                        sender = sender.copy(favoriteId = address)
                    }
                    Type.DESTINATION -> {
                        receiver = receiver.copy(favoriteId = address)
                    }
                    else -> {
                        // Do nothing
                    }
                }
                callbacks.onFavoriteAdded(address, type)
            }
        })
        // This returns the same instance that was just stored in the field.
        return editLocationFlow!!
    }
}
