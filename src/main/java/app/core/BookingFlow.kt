package app.core

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.fare_flow.EstimateRetriever
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentMethodResult
import rx.subscriptions.CompositeSubscription

/**
 * The booking screen used when the GoPay payment widget is on: the fare card and its presenter run
 * as one flow. Changes of pickup, destination, ride type and payment stay inside the flow; the host
 * only hears that an order was created or that the user went back.
 */
class BookingFlow(
    activity: Activity,
    fabMyLocation: FloatingActionButton,
    mapper: LocationMapper,
    pickup: PickupLocation,
    destination: DestinationLocation,
    serviceType: Int,
    rideAPI: RideAPI,
    bookingDetails: BookingDetails?,
    firebaseRemoteConfigService: LocalizedStringProvider,
    backOrMenuButtonManager: BackOrMenuButtonManager,
    ridePreference: RidePreference,
    userService: LanguageResolver,
    priceFormatter: FareFormatter,
    analyticsTracker: AnalyticsTracker2,
    orderCreator: OrderCreator2,
    tagger: Tagger,
    rideCompositeSubscription: CompositeSubscription,
    estimateRetriever: EstimateRetriever,
    private val callbacks: Callbacks
) {

    interface Callbacks {
        fun onOrderCreated(orderNumber: String, rideState: RideScreenManager.RideState)
        fun onBackPressed()
    }

    private val presenter: RideEstimatePresenter

    init {
        val appType = estimateRetriever.appType
        val estimateView = RideEstimateView2(activity, serviceType, pickup, destination, appType,
            firebaseRemoteConfigService, fabMyLocation, userService, mapper.bottomSheetController,
            analyticsTracker, ridePreference, priceFormatter, backOrMenuButtonManager)
        presenter = RideEstimatePresenter(activity, fabMyLocation, mapper, mapper.bottomSheetController,
            backOrMenuButtonManager, estimateRetriever.goPayWallet, appType, pickup, destination, serviceType,
            rideAPI, RemoteConfigService(firebaseRemoteConfigService, tagger), rideCompositeSubscription,
            ridePreference, estimateView, estimateRetriever, userService, priceFormatter, analyticsTracker,
            orderCreator, bookingDetails, object : RideEstimatePresenter.EstimateCallbacks {
                // The presenter keeps these itself.
                override fun onErrorMessage(message: String) {}
                override fun onRideTypeChanged(rideType: Int) {}
                override fun onPickupChanged(updatedLocation: PickupLocation) {}
                override fun onDestinationChanged(updatedLocation: DestinationLocation) {}
                override fun onEstimateCleared() {}
                override fun onPaymentOptionChanged(paymentType: BookingTypes.PaymentType2) {}
                override fun onVoucherApplied(voucherCode: String) {}

                override fun onOrderCreated(orderNumber: String, rideState: RideScreenManager.RideState) =
                    callbacks.onOrderCreated(orderNumber, rideState)

                override fun onBackPressed() = callbacks.onBackPressed()
            })
    }

    fun start() = presenter.start()

    fun onBackPressed() = presenter.onBackPressed()

    fun onGoPayPaymentMethodResult(result: GoPayPaymentMethodResult) = presenter.onGoPayPaymentMethodResult(result)
}
