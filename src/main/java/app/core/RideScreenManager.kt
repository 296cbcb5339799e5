/*
 * Runs the ride screens of one activity as a chain of flows. Each screen flow (location lookup,
 * location selection, estimate or booking, finding driver, hail, on-the-way, destination edit,
 * select via map, order restore, menu) is built with the shared dependencies and a callback
 * object. When a callback fires, the manager nulls that flow's field and builds the next flow, so
 * the non-null fields tell which screen is current. Pickup, destination, cached POIs and payment
 * state live here and are handed to each new flow. Back and menu presses arrive through the single
 * button listener, lifecycle calls are forwarded to the polling and permission flows, and start()
 * opens the first screen.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import app.core.MapPinResources.Companion.locationComponent
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.LocalBroadcastManager
import com.obvaria.app.livetracking.LiveTracking
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.RideActivity
import com.obvaria.app.ride.analytics.VoucherType
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.PredefinedPOIResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.cancellation.CancellationSource
import com.obvaria.app.ride.estimateV2.AppliedBy
import com.obvaria.app.ride.estimateV2.RewardType
import com.obvaria.app.ride.fare_flow.EstimateRetriever
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow
import com.obvaria.app.ridesafety.SafetyActivity
import com.obvaria.app.ridesafety.data.SafetyDriverDetails
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentMethodResult
import com.obvaria.orders.dfs.OrderSummaryProductComponent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.obrivia.app.R
import rx.subscriptions.CompositeSubscription

/***
 * Class used to manage different ride screens
 */
class RideScreenManager(
    val activity: RideActivity,
    var serviceType: Int,
    val flowShortcut: LaunchResolver.LaunchTarget,
    private val userService: LanguageResolver,
    val rideAPI: RideAPI,
    val mapper: LocationMapper,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val configComponent: OrderSummaryContract2,
    private val fcmDeviceTokenRetriever: DataHolder,
    private val voucherServiceClient: VoucherApi,
    private val ridePreference: RidePreference,
    val analyticsTracker: AnalyticsTracker2,
    private val priceFormatter: FareFormatter,
    private val gopaySdk: ContactsStore,
    private val tagger: Tagger,
    val rideCompositeSubscription: CompositeSubscription,
    private val backOrMenuButtonManager: BackOrMenuButtonManager,
    private val anonymizationComponent: PhoneMaskingViewModel,
    private val cabrioSDKManager: RideConsumerClient
) {

    /**
     * Non-null while the menu is open. onStart and onBackPressed check it before anything else,
     * and only the menu's own callbacks set it back to null.
     */
    var menuCard: RideMenuCard? = null
    /**
     * Set by showLocationSelection and cleared when either point is confirmed or through
     * clearSearchScreen. showMenu tells the menu card whether it is set.
     */
    private var locationSelectionFlow: RideFlowController? = null
    /**
     * Not assigned in this class. When it is set from outside, onBackPressed sends presses to it
     * ahead of the location prompt and every later flow.
     */
    var standaloneFlow: StandaloneFlow? = null
    /**
     * Set to true by markReopenedFlag and by the menu's location reset; nothing in this class sets
     * it back to false.
     */
    private var isReopened = false
    /**
     * Paused in onStop and while the menu is open; resumed in onStart only when no menu is
     * showing.
     */
    var otwFlow: OtwOrderStatusPresenter? = null
    /**
     * Shared pickup, filled from the launch target, the selection callbacks, setPickup or a
     * restored order. startBookingFlow, showOtwFlowFor and showFindingDriverFlow read it with !!,
     * so it must be set before any of them runs.
     */
    private var pickup: PickupLocation? = null
    /**
     * Payment state. It is stored when an order is created or setRideState is called, and passed
     * into each EstimateRetriever that startBookingFlow builds.
     */
    private var rideState: RideState? = null
    /**
     * Shared destination, filled the same ways as the pickup. startBookingFlow reads it with !!.
     */
    private var destination: DestinationLocation? = null
    /**
     * Stored by onPredefinedPoisLoaded and handed to every later RideFlowController that this
     * class builds.
     */
    private var predefinedPoi: PredefinedPOIResponse? = null
    /**
     * The permission controller while the first location is being looked up. Each of its listener
     * methods nulls this field, so resume, permission and settings results arriving after the
     * lookup ends go nowhere.
     */
    var initLocationFlow: PermissionResultListener? = null
    /**
     * Not assigned in this class; only onBackPressed reads it.
     */
    var locationPromptFlow: LocationPromptFlow? = null
    /**
     * The estimate presenter, used when the remote-config check in startBookingFlow is off.
     */
    var fareFlow: RideEstimatePresenter? = null
    var findingDriverFlow: DriverSearchController? = null
    /**
     * The booking flow, used when that check is on. Each call to startBookingFlow builds only one
     * of this and fareFlow.
     */
    var bookingFlow: BookingFlow? = null
    /**
     * Set while an order is being restored, and nulled on success or error before the next screen
     * opens.
     */
    private var orderStatusFlow: RideFindingCardController? = null
    var hailFlow: HailOrderPresenter? = null
    /**
     * The fare card shown when a trip's destination is edited. It returns to the on-the-way screen
     * on every exit.
     */
    var destinationFlow: EditDestinationFareCard? = null
    private var selectViaMapFlow: SelectViaMapFlow? = null

    /**
     * Passed to the hail and finding-driver presenters. The finding-driver callbacks unregister
     * their timer from it.
     */
    val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(activity)
    /**
     * Started in initLocation and stopped in onLocationFound, so it covers the time from the
     * location request to the first fix.
     */
    private val trackingLocation: Trace = FirebasePerformance.getInstance().newTrace("transport_location_trace")
    /**
     * One wallet wrapper shared by every EstimateRetriever and RideEstimatePresenter built here.
     */
    private val paymentHelper = GoPayWallet(gopaySdk)
    // The remote config together with the local feature flags, as the ride cards read it.
    private val remoteConfigService = RemoteConfigService(firebaseRemoteConfigService, tagger)
    /**
     * The my-location button, passed to most flows. It is assigned in init because it needs the
     * activity.
     */
    private val fabMyLocation: FloatingActionButton

    init {
        // Registered once for the manager's lifetime. Flows only switch the button type; this
        // listener decides what a press does, sending back presses to onBackPressed and menu
        // presses to showMenu.
        backOrMenuButtonManager.setListener { type ->
            when (type) {
                BackOrMenuButtonManager.Type.BACK -> {
                    onBackPressed()
                }
                BackOrMenuButtonManager.Type.MENU -> {
                    showMenu()
                }
                else -> {
                    //ignore
                }
            }
        }
        // The activity's layout must already contain this view when the manager is constructed,
        // because the result is stored in a non-null property.
        fabMyLocation = activity.findViewById(R.id.fab_my_location)
    }

    /**
     * Opens the first screen for the launch target: an order is restored (a shared-trip deeplink
     * also opens the safety screen), a summary launch shows the intent's order summary, a location
     * deeplink books straight away when both points are given, and anything else looks up the
     * location first.
     */
    fun start() {
        val target = flowShortcut
        when (target) {
            is LaunchResolver.LaunchTarget.Order -> restoreOrder(target.orderNumber, false)
            is LaunchResolver.LaunchTarget.OrderDeeplink -> restoreOrder(target.orderNumber, true)
            is LaunchResolver.LaunchTarget.Summary -> showOrderSummary(activity.intent.getStringExtra(TransportIntents.orderNumberKey))
            is LaunchResolver.LaunchTarget.Locations -> {
                // Each point is built only when its LatLng is present. A missing address or name
                // becomes an empty string.
                if (target.pickupLatLng != null) {
                    pickup = PickupLocation(target.pickupAddress ?: "", target.pickupName ?: "", target.pickupLatLng!!)
                }
                if (target.destinationLatLng != null) {
                    destination = DestinationLocation(target.destinationAddress ?: "", target.destinationName ?: "", null, target.destinationLatLng!!)
                }
                // With both points given, booking starts with show_hail_intro set to false.
                // Otherwise the selection screen opens, seeded with the given pickup if there is
                // one.
                if (pickup != null && destination != null) startBookingFlow(false) else showLocationSelection(false)
            }
            else -> initLocation()
        }
    }

    /** Polling flows run only while the screen is visible and the menu is closed. */
    fun onStart() {
        // Skipped while the menu is open, because showMenu paused these flows and the menu's
        // onDismissed resumes them.
        if (menuCard == null) {
            findingDriverFlow?.resume()
            otwFlow?.resume()
        }
    }

    fun onResume() {
        // Of all the flows, only the location lookup reacts to resume.
        initLocationFlow?.onResume()
    }

    fun onStop() {
        // Pauses without checking the menu. A flow paused here stays paused until onStart or the
        // menu's dismissal resumes it.
        findingDriverFlow?.pause()
        otwFlow?.pause()
    }

    fun onRequestPermissionsResult(grantResults: IntArray) {
        initLocationFlow?.onResult(grantResults)
    }

    /** The result of the location settings prompt. */
    fun onActivityResult(resultCode: Int) {
        // Every result code is forwarded to onError. Once the lookup has ended the field is null
        // and the result is dropped.
        initLocationFlow?.onError(resultCode)
    }

    fun onGoPayPaymentMethodResult(result: GoPayPaymentMethodResult) {
        // Both flows are offered the result; only the ones that are non-null receive it.
        bookingFlow?.onGoPayPaymentMethodResult(result)
        fareFlow?.onGoPayPaymentMethodResult(result)
    }

    fun initLocation() {
        trackingLocation.start()
        val initLocationMapper = mapper.initLocationMapper
        // A new controller is built on every call, so a menu reset replaces any earlier lookup.
        val controller = LocationPermissionController(activity, activity.locationComponent)
        controller.listener = object : LocationListener2 {
            override fun onLocationFound(userLocation: UserLocation) {
                // The field is cleared before the next screen opens, so back presses stop going to
                // the permission flow.
                initLocationFlow = null
                trackingLocation.stop()
                // Assumes the found location is non-null. Its accuracy is recorded together with
                // its coordinates.
                val location = userLocation.location!!
                analyticsTracker.setCurrentLocation(LatLng(location.latitude, location.longitude), location.accuracy)
                showLocationSelection(false)
            }

            // The selection screen still opens without a fix; only the GPS-disabled popup is
            // tracked.
            override fun onLocationNotAvailable() {
                initLocationFlow = null
                analyticsTracker.trackGpsDisabledPopup()
                showLocationSelection(false)
            }

            // Leaving the permission step closes the whole activity.
            override fun onBackPress() {
                initLocationFlow = null
                activity.finish()
            }
        }
        // The map is prepared and the button set to back before the permission request starts.
        initLocationMapper.prepareMap(activity)
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        controller.requestLocationPermission()
        // While this is set, onBackPressed sends back presses to the controller's onDenied.
        initLocationFlow = controller
    }

    fun showLocationSelection(checkRatings: Boolean) {
        // Builds a new selection controller from the current pickup and cached POIs. Selections
        // are written straight into the shared fields. Confirming either point clears this flow
        // and starts booking with show_hail_intro set to true.
        val flow = RideFlowController(activity,
            serviceType,
            userService,
            rideAPI,
            mapper,
            pickup,
            predefinedPoi,
            fabMyLocation,
            firebaseRemoteConfigService,
            analyticsTracker,
            tagger,
            rideCompositeSubscription,
            backOrMenuButtonManager,
            object : RideFlowController.Callbacks {
                override fun onPredefinedPoisLoaded(predefinedPOIResponse: PredefinedPOIResponse) {
                    predefinedPoi = predefinedPOIResponse
                }

                override fun onPickupSelected(pickup: PickupLocation) {
                    this@RideScreenManager.pickup = pickup
                }

                override fun onDestinationSelected(destination: DestinationLocation) {
                    this@RideScreenManager.destination = destination
                }

                // startBookingFlow dereferences both points. When the destination is confirmed,
                // the pickup must already be held from an earlier selection or the launch target,
                // and the reverse holds for onPickupConfirmed.
                override fun onDestinationConfirmed(destination: DestinationLocation) {
                    locationSelectionFlow = null
                    this@RideScreenManager.destination = destination
                    startBookingFlow(true)
                }

                override fun onPickupConfirmed(pickup: PickupLocation) {
                    locationSelectionFlow = null
                    this@RideScreenManager.pickup = pickup
                    startBookingFlow(true)
                }

                override fun onPickupSearchOpened() {}

                fun onBackPressed() {
                    locationSelectionFlow = null
                    activity.finish()
                }
            })
        // checkRatings is passed through to start; every caller in this class passes false.
        flow.start(checkRatings)
        locationSelectionFlow = flow
    }

    /**
     * interval is only written to the show_hail_intro preference. It is true after a confirmed
     * selection or a cancelled on-the-way trip, and false after a launch deeplink, a cancelled
     * search or hail, or a restart.
     */
    private fun startBookingFlow(interval: Boolean) {
        // When the intent carries a voucher id, it is recorded as a manual voucher and wrapped in
        // BookingDetails marked as applied manually. Otherwise no booking details are passed on.
        val duration1 = this.activity.intent.getStringExtra("voucher_id")
        val bookingDetails: BookingDetails?
        if (duration1 != null) {
            this.analyticsTracker.setVoucher(VoucherType.MANUAL, duration1)
            bookingDetails = BookingDetails(duration1, null, null, null, AppliedBy.MANUAL, null as RewardType?)
        } else {
            bookingDetails = null
        }
        this.ridePreference.preferences.edit().putBoolean("show_hail_intro", interval).apply()
        // The remote-config check picks between BookingFlow and the RideEstimatePresenter plus RideEstimateView2 pair.
        // Both paths lead to the finding-driver flow once an order is created.
        if (RegexUtil.isGoPayWidgetEnabled(RegexUtil.getAppType(this.activity).name, this.firebaseRemoteConfigService)) {
            // The current rideState goes into the retriever, so a payment chosen earlier carries
            // into the new estimate.
            val estimateRetriever = EstimateRetriever(this.rideAPI, RegexUtil.getAppType(this.activity),
                paymentHelper, voucherServiceClient, this.firebaseRemoteConfigService, this.analyticsTracker, this.rideState)
            bookingFlow = BookingFlow(this.activity,
                this.fabMyLocation,
                this.mapper,
                this.pickup!!,
                this.destination!!,
                this.serviceType,
                this.rideAPI,
                bookingDetails,
                this.firebaseRemoteConfigService,
                this.backOrMenuButtonManager,
                this.ridePreference,
                this.userService,
                this.priceFormatter,
                this.analyticsTracker,
                OrderCreator2(this.rideAPI, this.fcmDeviceTokenRetriever),
                this.tagger,
                this.rideCompositeSubscription,
                estimateRetriever,
                object : BookingFlow.Callbacks {
                    // An order moves on to the driver search with isReblast false; the payment
                    // state from the flow replaces the stored one.
                    override fun onOrderCreated(orderNumber: String, rideState: RideState) {
                        bookingFlow = null
                        this@RideScreenManager.rideState = rideState
                        showFindingDriverFlow(orderNumber, false)
                    }

                    // Back from booking reopens location selection. The pickup and destination
                    // fields keep their values, and the new selection controller gets the pickup.
                    override fun onBackPressed() {
                        bookingFlow = null
                        showLocationSelection(false)
                    }
                })
            bookingFlow?.start()
        } else {
            val rideType = RegexUtil.getAppType(this.activity)
            val estimateRetriever = EstimateRetriever(this.rideAPI, rideType,
                paymentHelper, voucherServiceClient, this.firebaseRemoteConfigService, this.analyticsTracker, this.rideState)
            // The view is built here and handed to the presenter below, which drives it.
            val fareCard = RideEstimateView2(this.activity,
                this.serviceType,
                this.pickup!!,
                this.destination!!,
                rideType,
                this.firebaseRemoteConfigService,
                this.fabMyLocation,
                this.userService,
                this.mapper.bottomSheetController,
                this.analyticsTracker,
                this.ridePreference,
                this.priceFormatter,
                this.backOrMenuButtonManager)
            // Only the two overrides below are shown. The listener is also given this manager
            // through its constructor.
            val callback = object : RideFlowAuxListener(this) {
                override fun onOrderCreated(orderNumber: String, rideState: RideState) {
                    fareFlow = null
                    this@RideScreenManager.rideState = rideState
                    showFindingDriverFlow(orderNumber, false)
                }

                override fun onBackPressed() {
                    fareFlow = null
                    showLocationSelection(false)
                }
            }
            // Unlike BookingFlow, the presenter receives the wrapped remoteConfigService and the
            // shared payment helper.
            val flow = RideEstimatePresenter(this.activity,
                this.fabMyLocation,
                this.mapper,
                this.mapper.bottomSheetController,
                this.backOrMenuButtonManager,
                paymentHelper,
                rideType,
                this.pickup!!,
                this.destination!!,
                this.serviceType,
                this.rideAPI,
                this.remoteConfigService,
                this.rideCompositeSubscription,
                this.ridePreference,
                fareCard,
                estimateRetriever,
                this.userService,
                this.priceFormatter,
                this.analyticsTracker,
                OrderCreator2(this.rideAPI, this.fcmDeviceTokenRetriever),
                bookingDetails,
                callback)
            flow.start()
            // The field is assigned only after start returns.
            fareFlow = flow
        }
    }

    /**
     * Builds the whole on-the-way object graph for one order. The single poller is shared by the
     * cancel controller, the status handler and the presenter. The card is shared by the cards
     * controller, the status handler and the listener, and the tagger and analytics components by
     * several controllers. enablePET reaches only TrackingModeController, which chooses between
     * live tracking and the Cabrio tracker. The pickup is read with !!.
     */
    fun showOtwFlowFor(orderNumber: String, enablePET: Boolean) {
        val dialogFactory = RideDialogs.Factory(activity)
        val poller = OrderStatusPoller2(activity, this.rideAPI, orderNumber, this.rideCompositeSubscription)

        // The live-tracking mapper is set up before LiveTracking takes its event binder.
        this.mapper.initLiveTrackingMapper()
        val tracking = LiveTracking(this.mapper.mapEventBinder, this.fabMyLocation)

        val destinationSearchController = EditDestinationSearchDisplayer(activity, this.userService,
            this.analyticsTracker, this.remoteConfigService, tagger)
        val taggerComponent = OrderListView.EditStateResolver(tagger, this.firebaseRemoteConfigService)
        val analyticsComponent = OrderListView.DestinationEditHandler(activity, this.analyticsTracker)
        val waveController = RideWavePresenter(orderNumber, this.analyticsTracker, this.rideAPI, activity, this.ridePreference)
        val otwCard = OtwCardDisplayer2(activity,
            orderNumber,
            this.analyticsTracker,
            dialogFactory,
            this.mapper.routeOverlayPresenter,
            this.priceFormatter,
            waveController,
            this.remoteConfigService,
            this.configComponent,
            analyticsComponent,
            taggerComponent)
        val loadingDialog = LoadingDialog(activity)
        // Cancelling from this screen is reported with the OTW_TO_PICKUP source, so the cancel
        // screen can tell it apart from the hail and search cancellations.
        val cancelController = CancelOrderFlow(activity,
            this.serviceType,
            this.rideAPI,
            orderNumber,
            poller,
            this.remoteConfigService,
            this.rideCompositeSubscription,
            this.priceFormatter,
            CancellationSource.OTW_TO_PICKUP)
        val tripActionsController = TripActionsController(activity, this.analyticsTracker)
        // The safety launcher gets the pickup coordinates as formatted text rather than a LatLng.
        val safetyController = SafetyToolkitLauncher(activity,
            orderNumber,
            this.firebaseRemoteConfigService,
            this.serviceType,
            this.analyticsTracker,
            afu.plume.RegexUtil.formatLatLng(this.pickup!!.latLng))
        val otwCards = OtwCardsController(otwCard, cancelController, this.analyticsTracker, loadingDialog,
            destinationSearchController, analyticsComponent, tripActionsController, safetyController)
        val callDriverView = DriverContactHelper(activity, this.userService, this.remoteConfigService, this.analyticsTracker)
        val callButtonController = CallDriverView(activity, this.analyticsTracker)
        val contactDriverController = OtwCommunicationHandler(activity, this.anonymizationComponent,
            callDriverView, callButtonController)
        val otwStatusController = OtwFlowHandler(activity, this.mapper.routeOverlayPresenter, otwCard, waveController,
            poller, this.analyticsTracker, contactDriverController)
        val liveTrackingController = LiveTrackingPresenter(activity, tracking, this.rideAPI, orderNumber,
            this.analyticsTracker, this.remoteConfigService, taggerComponent, analyticsComponent)
        val cabrioController = CabrioTripTracker(activity,
            orderNumber,
            this.cabrioSDKManager,
            this.analyticsTracker,
            this.mapper.mapFeatureController,
            this.remoteConfigService,
            this.fabMyLocation,
            analyticsComponent,
            taggerComponent)
        val trackingModeController = TrackingModeController(liveTrackingController, cabrioController,
            this.cabrioSDKManager, enablePET)
        val flow = OtwOrderStatusPresenter(activity,
            poller,
            trackingModeController,
            otwStatusController,
            otwCards,
            this.mapper.routeOverlayPresenter,
            this.backOrMenuButtonManager,
            object : OtwOrderStatusPresenter.OtwListener {
                // Each listener method nulls otwFlow before opening the next screen, so back
                // presses stop going to the finished flow.
                override fun onEditCancelled(editDestinationData: EditDestinationData) {
                    otwFlow = null
                    showEditDestinationViaMap(editDestinationData)
                }

                // Cancelling, retrying and receiving an order number reset the wave display.
                // Dismissal and the destination-edit paths do not.
                override fun onCancelled() {
                    otwCard.waveDisplayer.reset()
                    otwFlow = null
                    // A cancelled trip goes back to booking with the same pickup and destination,
                    // with show_hail_intro set to true.
                    startBookingFlow(true)
                }

                // A retry searches again for the same order, with isReblast set to true.
                override fun onRetryRequested() {
                    otwCard.waveDisplayer.reset()
                    otwFlow = null
                    showFindingDriverFlow(orderNumber, true)
                }

                // This parameter shadows the outer order number, so tracking and the summary use
                // the number from the callback.
                override fun onOrderNumberSet(orderNumber: String) {
                    otwCard.waveDisplayer.reset()
                    otwFlow = null
                    analyticsTracker.trackBookingCompleted(orderNumber)
                    showOrderSummary(orderNumber)
                }

                override fun onDismissed() {
                    otwFlow = null
                    showOrderSummary(orderNumber)
                }

                override fun onEditConfirmed(editDestinationData: EditDestinationData) {
                    otwFlow = null
                    showEditDestinationFare(editDestinationData)
                }
            })
        flow.start()
        this.otwFlow = flow
    }

    /**
     * Used when a restored order is still searching but was allocated by bid. Both the hail card's
     * dismiss lambda and onCancelled go back to booking with show_hail_intro set to false.
     */
    private fun showDriverFoundScreen(orderNumber: String) {
        val poller = OrderStatusPoller2(this.activity, this.rideAPI, orderNumber, this.rideCompositeSubscription)
        // The timer calls onBackPressed. That press goes to the first non-null flow in
        // onBackPressed's order, which is this hail flow unless something ranked higher is open.
        val timer = OrderStatusReceiver({ onBackPressed() }, orderNumber)
        val cancelRideController = CancelOrderFlow(this.activity, this.serviceType, this.rideAPI,
            orderNumber, poller, this.remoteConfigService, this.rideCompositeSubscription, this.priceFormatter,
            CancellationSource.HAIL)
        val hailCard = RideHailPanel(this.activity,
            cancelRideController,
            this.analyticsTracker,
            this.priceFormatter,
            this.mapper,
            this.configComponent.header,
            this.fabMyLocation,
            {
                hailFlow = null
                startBookingFlow(false)
            })
        val flow = HailOrderPresenter(this.activity, poller, hailCard, timer, this.localBroadcastManager,
            object : HailOrderPresenter.Callback {
                override fun onPickupDone() {
                    hailFlow = null
                    showOtwFlowFor(orderNumber, false)
                }

                // A completed order takes the same path as a finished pickup, opening the
                // on-the-way screen without PET.
                override fun onOrderCompleted() = onPickupDone()

                override fun onCancelled() {
                    hailFlow = null
                    startBookingFlow(false)
                }
            })
        flow.start()
        this.hailFlow = flow
    }

    /**
     * One poller is shared by the cancel controller, the driver card and the presenter, and one
     * card container by the cards, the animation and the controller. The timer reports expiry of
     * this order to the card. The pickup is read with !!.
     */
    private fun showFindingDriverFlow(orderNumber: String, isReblast: Boolean) {
        val poller = OrderStatusPoller2(this.activity, this.rideAPI, orderNumber, this.rideCompositeSubscription)
        val searchingCard = SearchingDriverCard(this.activity, isReblast)
        val cardContainer = OrderListView.ActivityHolder(this.activity)
        val loadingDialog = DriverCancelledOrderDialogDisplayer(this.activity)
        val retryDialog = DialogDisplayer(this.activity)
        val cancelController = CancelOrderFlow(this.activity, this.serviceType, this.rideAPI,
            orderNumber, poller, this.remoteConfigService, this.rideCompositeSubscription, this.priceFormatter,
            CancellationSource.FINDING_DRIVER)
        val cards = FindingDriverPresenter(searchingCard, cardContainer, retryDialog, cancelController, loadingDialog)
        val findingDriverCard = FindingDriverController(this.activity, poller, cards, cardContainer)
        val mapAnimator = FindingDriverAnimation(cardContainer, this.mapper.bottomSheetController, this.pickup!!)
        val timer = OrderStatusReceiver({ findingDriverCard.onOrderExpired(orderNumber) }, orderNumber)
        val flow = DriverSearchController(this.activity,
            this.fabMyLocation,
            findingDriverCard,
            poller,
            mapAnimator,
            cards,
            timer,
            this.localBroadcastManager,
            this.backOrMenuButtonManager,
            object : DriverSearchController.DriverSearchCallbacks {
                override fun onDismissed() {
                    // The timer is unregistered on both exits before the next screen opens, so a
                    // late broadcast cannot reach a finished search.
                    localBroadcastManager.unregisterReceiver(timer)
                    findingDriverFlow = null
                    showOtwFlowFor(orderNumber, false)
                }

                // Confirmation takes the same path as dismissal, opening the on-the-way screen.
                override fun onOrderConfirmed(orderNumber: String) = onDismissed()

                override fun onCancelled() {
                    localBroadcastManager.unregisterReceiver(timer)
                    findingDriverFlow = null
                    startBookingFlow(false)
                }

                // A retry takes the same path as cancellation, going back to booking with
                // show_hail_intro set to false.
                override fun onRetry() = onCancelled()
            })
        flow.start()
        this.findingDriverFlow = flow
    }

    /**
     * Lets the user move the destination on the map during a trip. Both exits go back to the
     * on-the-way screen for the trip id.
     */
    private fun showEditDestinationViaMap(editDestinationData: EditDestinationData) {
        val address = editDestinationData.address
        // This local shadows the destination field, which stays unchanged.
        val destination = DestinationLocation(address.destinationAddress,
            address.destinationName,
            address.destinationPlaceId,
            afu.plume.RegexUtil.parseLatLng(address.latLongDestination))
        val location = SelectViaMapFlow.Location.Known(destination.latLng, destination.name,
            destination.address, destination.placeId, null)
        val flow = SelectViaMapFlow(this.activity,
            SelectViaMapFlow.Type.DESTINATION,
            this.rideAPI,
            this.mapper.routeController,
            this.mapper.cameraController,
            this.mapper.locationSelectionMapper,
            this.serviceType,
            this.userService,
            this.fabMyLocation,
            this.analyticsTracker,
            true,
            this.rideCompositeSubscription,
            this.firebaseRemoteConfigService,
            this.backOrMenuButtonManager,
            object : SelectViaMapFlow.Callbacks {
                override fun onDestinationSelected() {
                    selectViaMapFlow = null
                    showOtwFlowFor(editDestinationData.tripId, false)
                }

                override fun onBackPressed() {
                    selectViaMapFlow = null
                    showOtwFlowFor(editDestinationData.tripId, false)
                }
            })
        // The flow is shown before the field is assigned.
        flow.show(location)
        this.selectViaMapFlow = flow
    }

    fun showOrderSummary(orderNumber: String) {
        // The component gets an empty callback, so nothing in this class reacts when it finishes.
        OrderSummaryProductComponent(this.activity, {}, orderNumber, this.serviceType).cacheOrProceed()
    }

    /**
     * Public entry points that give outside callers the private screen builders.
     */
    fun showFindingDriver(orderNumber: String, isReblast: Boolean) = showFindingDriverFlow(orderNumber, isReblast)

    // The driver is on the way: opens the OTW screen for the order.
    fun showDriverSearch(orderNumber: String) = showOtwFlowFor(orderNumber, false)

    /**
     * The clear methods let outside code drop a flow reference, so onBackPressed stops sending
     * presses to it. None of them stops or hides the flow.
     */
    fun clearEstimateFlow() {
        fareFlow = null
    }

    // The hail (driver search) flow, as cleared by its own callbacks.
    fun clearDriverSearchFlow() {
        hailFlow = null
    }

    fun clearDriverFoundFlow() {
        findingDriverFlow = null
    }

    /**
     * Rebuilds the estimate screen from the current pickup and destination, with show_hail_intro
     * set to false. Both points must be set.
     */
    fun restartEstimateFlow() = startBookingFlow(false)

    // The location-selection (search) screen, as cleared before another screen opens.
    fun clearSearchScreen() {
        locationSelectionFlow = null
    }

    fun clearDestinationFlow() {
        destinationFlow = null
    }

    fun clearSelectViaMapFlow() {
        selectViaMapFlow = null
    }

    fun clearBookingFlow() {
        bookingFlow = null
    }

    /**
     * Together with setDestination, this lets outside code set the points before
     * restartEstimateFlow, which needs both.
     */
    fun setPickup(pickup: PickupLocation) {
        this.pickup = pickup
    }

    fun setDestination(destination: DestinationLocation) {
        this.destination = destination
    }

    /** The payment picked on the estimate screen, kept as this screen's payment state. */
    fun setRideState(paymentType: BookingTypes.PaymentType2) {
        // Example: a card payment named "Office" becomes TextStateOne("Office"), whose value is 4.
        rideState = toRideState(paymentType)
    }

    /**
     * Sets the same flag as the menu's location reset.
     */
    fun markReopenedFlag() {
        isReopened = true
    }

    // Removes the full-screen loader shown while the ongoing order is looked up.
    fun clearFullScreenLoader() = afu.plume.RegexUtil.removeFullScreenLoader(activity)

    /**
     * Opens the fare card for an edited destination. Pickup and destination are rebuilt as locals
     * from the edit's address, so the shared fields stay unchanged. When locationData.latLng is
     * null, nothing is built and destinationFlow keeps its value.
     */
    fun showEditDestinationFare(locationData: EditDestinationData) {
        val latLng = locationData.latLng
        val address = locationData.address
        val pickup = PickupLocation(address.pickupAddress,
            address.pickupName,
            afu.plume.RegexUtil.parseLatLng(address.pickupLatLng),
            address.pickUpPlaceId)
        val destination = DestinationLocation(address.destinationAddress,
            address.destinationName,
            address.destinationPlaceId,
            afu.plume.RegexUtil.parseLatLng(address.latLongDestination))
        if (latLng != null) {
            val flow = EditDestinationFareCard(this.activity,
                this.userService,
                pickup,
                destination,
                latLng,
                this.rideAPI,
                locationData.tripId,
                this.serviceType,
                this.priceFormatter,
                this.remoteConfigService,
                this.rideCompositeSubscription,
                this.analyticsTracker,
                this.mapper.bottomSheetController,
                this.fabMyLocation,
                object : EditDestinationFareCard.EditDestinationCallbacks {
                    override fun onConfirmed() {
                        destinationFlow = null
                        showOtwFlowFor(locationData.tripId, false)
                    }

                    override fun onDismissed() {
                        destinationFlow = null
                        showOtwFlowFor(locationData.tripId, false)
                    }

                    // An error is handled like a dismissal, going back to the on-the-way screen.
                    override fun onError(message: String) = onDismissed()
                })
            flow.show()
            destinationFlow = flow
        }
    }

    /**
     * Fetches the order's status. On success it takes on the order's service type and both points
     * from its first address, then opens the screen for the status code. showSafety is passed as
     * enablePET and also opens the safety screen. A status not listed in the when below opens no
     * screen.
     */
    fun restoreOrder(orderNumber: String, showSafety: Boolean) {
        val flow = RideFindingCardController(this.activity,
            orderNumber,
            this.mapper.bottomSheetController,
            this.rideAPI,
            this.rideCompositeSubscription,
            object : RideFindingCardController.RideCallbacks {
                override fun onSuccess(orderStatusResponse: OrderStatusResponse) {
                    orderStatusFlow = null
                    // The order's service type replaces the launch value, so every flow built
                    // afterwards, and the analytics, use it.
                    serviceType = orderStatusResponse.serviceType
                    analyticsTracker.setServiceType(serviceType)
                    // Only the first address is used; first() throws on an empty list.
                    val address = orderStatusResponse.addresses.first()
                    destination = DestinationLocation(address.destinationAddress,
                        address.destinationName,
                        address.destinationPlaceId,
                        afu.plume.RegexUtil.parseLatLng(address.latLongDestination))
                    pickup = PickupLocation(address.pickupAddress,
                        address.pickupName,
                        afu.plume.RegexUtil.parseLatLng(address.pickupLatLng),
                        address.pickUpPlaceId)
                    when (OrderStatus.fromCode(orderStatusResponse.orderStatus)) {
                        OrderStatus.SEARCHING_DRIVER, OrderStatus.BID_SENT -> {
                            // While searching or bid-sent, a bid-allocated order shows the hail
                            // screen and any other order shows the driver search, keeping its
                            // reblast state.
                            if (isBidAllocation(orderStatusResponse)) {
                                showDriverFoundScreen(orderStatusResponse.orderNumber)
                            } else {
                                showFindingDriverFlow(orderNumber, orderStatusResponse.isReblast)
                            }
                        }
                        OrderStatus.DRIVER_ASSIGNED, OrderStatus.DRIVER_ARRIVED, OrderStatus.PICKUP_DONE -> {
                            showOtwFlowFor(orderNumber, showSafety)
                            if (showSafety) {
                                // Spaces are removed from the raw pickup text before it goes to
                                // the safety screen.
                                val pickupLatLng = orderStatusResponse.addresses.first().pickupLatLng.replace(" ", "")
                                // Vehicles of the alternate plate type take their plate from the
                                // separate licence field.
                                val plateNumber = if (orderStatusResponse.vehicleType == VehicleTypes.alternatePlateType()) {
                                    orderStatusResponse.bluebirdLicencePlateNumber
                                } else {
                                    orderStatusResponse.vehicleLicencePlateNumber
                                }
                                val intent = SafetyActivity.newIntent(activity,
                                    pickupLatLng,
                                    orderStatusResponse.serviceType,
                                    orderNumber,
                                    SafetyDriverDetails(orderStatusResponse.driverName,
                                        orderStatusResponse.driverPhoto,
                                        plateNumber,
                                        orderStatusResponse.driverVehicleBrand,
                                        orderStatusResponse.driverVehicleType))
                                // The safety screen opens after the on-the-way flow has started in
                                // this activity.
                                activity.startActivity(intent)
                            }
                        }
                        // A finished, cancelled or driverless order goes straight to the summary.
                        OrderStatus.ORDER_COMPLETED, OrderStatus.CANCELED, OrderStatus.DRIVER_NOT_FOUND -> {
                            showOrderSummary(orderNumber)
                        }
                        else -> {
                        }
                    }
                }

                override fun onError() {
                    // A failed lookup closes the activity.
                    orderStatusFlow = null
                    activity.finish()
                }
            })
        flow.start()
        this.orderStatusFlow = flow
    }

    /**
     * Sends a back press to exactly one target, checked in this fixed order; the menu is always
     * checked first. Example: with the menu open during a trip, back only dismisses the menu, and
     * its onDismissed resumes polling. The permission flow gets onDenied rather than a back press.
     */
    fun onBackPressed() {
        if (this.menuCard != null) {
            this.menuCard!!.dismiss()
        } else if (this.initLocationFlow != null) {
            this.initLocationFlow!!.onDenied()
        } else if (this.orderStatusFlow != null) {
            this.orderStatusFlow!!.onBackPressed()
        } else if (this.standaloneFlow != null) {
            this.standaloneFlow!!.onBackPressed()
        } else if (this.locationPromptFlow != null) {
            this.locationPromptFlow!!.onBackPressed()
        } else if (this.locationSelectionFlow != null) {
            this.locationSelectionFlow!!.onBackPressed()
        } else if (this.fareFlow != null) {
            this.fareFlow!!.onBackPressed()
        } else if (this.hailFlow != null) {
            this.hailFlow?.onBackPressed()
        } else if (this.bookingFlow != null) {
            this.bookingFlow!!.onBackPressed()
        } else if (this.findingDriverFlow != null) {
            this.findingDriverFlow!!.onBackPressed()
        } else if (this.otwFlow != null) {
            this.otwFlow!!.onBackPressed()
        } else if (this.destinationFlow != null) {
            this.destinationFlow!!.onBackPressed()
        } else if (this.selectViaMapFlow != null) {
            this.selectViaMapFlow!!.onBackPress()
        } else {
            // The activity closes only when no flow field is set.
            this.activity.finish()
        }
    }

    /**
     * A new menu card is built on each press. The polling flows are paused after it is shown. The
     * card is told whether location selection is current.
     */
    private fun showMenu() {
        menuCard = RideMenuCard(this.activity, this.locationSelectionFlow != null, this.remoteConfigService)
        menuCard?.show()
        // Callbacks are attached after show.
        menuCard?.callbacks = object : RideMenuCard.Callbacks {
            override fun onDismissed() {
                menuCard = null
                findingDriverFlow?.resume()
                otwFlow?.resume()
            }

            // Unlike onDismissed, this path leaves findingDriverFlow and otwFlow paused with their
            // fields set, and starts a new location lookup.
            override fun onLocationReset() {
                menuCard = null
                isReopened = true
                initLocation()
            }
        }
        findingDriverFlow?.pause()
        otwFlow?.pause()
    }

    /**
     * Payment state carried into estimates. IdleState has value IDLE (0), and every other state
     * has OTW (4). The two text states carry a card name or a linked-method id.
     */
    sealed class RideState(val value: Int) {
        object IdleState : RideState(IDLE)
        object ActiveState : RideState(OTW)
        class TextStateOne(var text: String? = null) : RideState(OTW)
        class TextStateTwo(var text: String? = null) : RideState(OTW)
    }

    companion object {
        /** Cash is idle, GoPay active; a card keeps its name and a linked method its id. */
        @JvmStatic
        fun toRideState(paymentType: BookingTypes.PaymentType2?): RideState? = when (paymentType) {
            null -> null
            is BookingTypes.PaymentType2.CardPayment -> RideState.TextStateOne(paymentType.name)
            is BookingTypes.PaymentType2.LinkedMethod -> RideState.TextStateTwo(paymentType.methodId)
            BookingTypes.PaymentType2.IdleState -> RideState.IdleState
            else -> RideState.ActiveState
        }

        /**
         * Used only as the value codes of RideState.
         */
        const val IDLE = 0
        const val OTW = 4

        @JvmStatic
        fun isBidAllocation(orderStatusResponse: OrderStatusResponse): Boolean {
            // True only when the order's allocation strategy equals the value of a new Bid
            // strategy.
            return orderStatusResponse.allocationStrategy == AllocationTypes.Strategy.Bid().value
        }
    }

}
