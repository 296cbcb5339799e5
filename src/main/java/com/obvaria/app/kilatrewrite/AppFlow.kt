/*
 * Drives the whole send-a-package screen as a chain of stages: GPS permission, location selection,
 * fare and order creation, then finding a driver (instant or same-day), the driver on the way, and
 * the order summary. `start()` picks the first stage from a `FlowShortcut`. Each stage gets
 * callbacks that store the next stage in a field, clear its own field, and copy any edited
 * `sender`, `receiver`, `routes` or `deliveryType` back here. Later stages are built from that
 * shared state. Activity events (back press, lifecycle, contact pick, GPS results) are forwarded
 * to whichever stage fields are non-null, so those fields must be cleared when a stage ends.
 */
package com.obvaria.app.kilatrewrite

import android.net.Uri
import android.support.design.widget.FloatingActionButton
import android.view.View

import com.obvaria.app.configservice.ConfigServiceData
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.app.kilatrewrite.deeplinks.DeeplinkFlow
import com.obvaria.app.kilatrewrite.driver_otw.CardAndDialogDisplayer
import com.obvaria.app.kilatrewrite.driver_otw.DriverDetailsDisplayer
import com.obvaria.app.kilatrewrite.driver_otw.DriverDetailsRetriever
import com.obvaria.app.kilatrewrite.driver_otw.OnTheWayFlow
import com.obvaria.app.kilatrewrite.driver_otw.OrderDetailsDisplayer
import com.obvaria.app.kilatrewrite.driver_otw.OtwCardDisplayer
import com.obvaria.app.kilatrewrite.driver_otw.OtwPollingResponseHandler
import com.obvaria.app.kilatrewrite.driver_otw.SendLiveTracking
import com.obvaria.app.kilatrewrite.driver_otw.chat.SendChatFlow
import com.obvaria.app.kilatrewrite.fare_flow.Callbacks
import com.obvaria.app.kilatrewrite.fare_flow.FareCardDisplayer
import com.obvaria.app.kilatrewrite.fare_flow.FareFlow
import com.obvaria.app.kilatrewrite.fare_flow.FareFlowContract
import com.obvaria.app.kilatrewrite.fare_flow.FareResponseHandler
import com.obvaria.app.kilatrewrite.fare_flow.FareRetriever
import com.obvaria.app.kilatrewrite.fare_flow.GoPayBalanceReloader
import com.obvaria.app.kilatrewrite.fare_flow.GoPayBalanceRetriever
import com.obvaria.app.kilatrewrite.fare_flow.OrderCreator
import com.obvaria.app.kilatrewrite.fare_flow.OrderResponseHandler
import com.obvaria.app.kilatrewrite.fare_flow.PaymentSelectionFlow
import com.obvaria.app.kilatrewrite.fare_flow.VoucherRetriever
import com.obvaria.app.kilatrewrite.fare_flow.v2.FareCardDisplayerV2
import com.obvaria.app.kilatrewrite.fare_flow.v2.FareFlowV2
import com.obvaria.app.kilatrewrite.finding_driver.CancelOrderComponent
import com.obvaria.app.kilatrewrite.finding_driver.DriverCancelledOrderDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.DriverNotFoundDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller
import com.obvaria.app.kilatrewrite.finding_driver.instant.DimViewLoaderDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.instant.EntryAnimator
import com.obvaria.app.kilatrewrite.finding_driver.instant.InstantCardAndDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.instant.InstantFindingDriverCardDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.instant.InstantFindingDriverFlow
import com.obvaria.app.kilatrewrite.finding_driver.instant.InstantFindingDriverResponseHandler
import com.obvaria.app.kilatrewrite.finding_driver.sameday.SameDayFindingDriverCardAndDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.sameday.SameDayFindingDriverCardDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.sameday.SameDayFindingDriverFlow
import com.obvaria.app.kilatrewrite.finding_driver.sameday.SameDayFindingDriverResponseHandler
import com.obvaria.app.kilatrewrite.get_order_details_flow.FindingOrderDetailsFlow
import com.obvaria.app.kilatrewrite.home_flow.LocationSelectionFlow
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.utils.Mapper
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.app.livetracking.LiveTracking
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.orders.dfs.OrderSummaryProductComponent
import com.google.android.gms.maps.model.LatLng

import app.core.ContactsStore
import app.core.DataHolder
import app.core.DialogCardFactory2
import app.core.GsonProvider
import app.core.LocationComponentApi
import app.core.LocationListener2
import app.core.LocationPermissionController
import app.core.PermissionResultListener
import app.core.LocalizedStringProvider
import app.core.UserLocation
import app.core.LanguageResolver
import app.core.VoucherApi

/**
 * Holds every dependency the stages need and builds each stage on demand. `deliveryType` is a
 * `var` because order details, fare-flow callbacks and instant-order cancellation all overwrite
 * it. The finding-driver, on-the-way and summary stages read its current value when they are
 * launched.
 */
class AppFlow(
  private val activity: SendActivity,
  private val flowShortcut: FlowShortcut,
  private var deliveryType: DeliveryType,
  private val userService: LanguageResolver,
  private val sendAPI: SendAPI,
  private val rideAPI: RideAPI,
  private val mapper: Mapper,
  private val locator: Locator,
  private val firebaseRemoteConfigService: LocalizedStringProvider,
  private val fcmDeviceTokenRetriever: DataHolder,
  private val configService: ConfigServiceData,
  private val voucherServiceClient: VoucherApi,
  private val sendPreference: SendPreference,
  private val gopaySdk: ContactsStore,
  private val analyticsTracker: AnalyticsTracker,
  private val locationComponent: LocationComponentApi,
  private val priceFormatter: PriceFormatter
) {

  /**
   * Each stage field below is non-null only from the launch of its stage until one of that stage's
   * callbacks clears it. `onBackPress`, `onStart`, `onStop` and the result forwarders use these
   * fields to find the running stage.
   */
  private var initGpsFlow: PermissionResultListener? = null
  private var findingDriverFlowInstant: InstantFindingDriverFlow? = null
  private var findingDriverFlowSameDay: SameDayFindingDriverFlow? = null
  private var onTheWayFlow: OnTheWayFlow? = null
  private var findingOrderDetailsFlow: FindingOrderDetailsFlow? = null
  private var deeplinkFlow: DeeplinkFlow? = null
  private var locationSelectionFlow: LocationSelectionFlow? = null
  /**
   * Typed as `FareFlowContract` so that it can hold either the legacy `FareFlow` or `FareFlowV2`.
   * `isPaymentWidgetEnabled` picks which one at launch.
   */
  private var fareFlow: FareFlowContract? = null

  // State
  private var sender: Sender? = null
  /**
   * Drop-off side of the order. It is set by location selection, deeplinks, order details and fare
   * edits. It is read with `!!` by the fare and finding-driver stages, so it must be non-null
   * before those are launched.
   */
  private var receiver: Receiver? = null
  /**
   * Set only through the fare-flow callback `onRoutesCreated`, and passed to the on-the-way
   * response handler. On the order-tracking path it is still null unless a fare flow ran first.
   */
  private var routes: Routes? = null
  /**
   * Starts as GO_PAY and is replaced only when order details are restored. `updatePaymentType`
   * sets it and reports it to analytics.
   */
  private var paymentType: PaymentType = PaymentType.GO_PAY
  private val sameDayUtil = SameDayUtil(activity, firebaseRemoteConfigService)
  /**
   * Built on first access, which happens when the first location-selection or fare flow is
   * constructed. All later stages share that one instance.
   */
  private val poiStateManager: PoiStateManager by lazy {
    PoiStateManager(
      firebaseRemoteConfigService,
      sendPreference,
      GsonProvider.getGson()
    )
  }

  /**
   * Both buttons are looked up once at construction, so the activity's layout must already be set
   * when `AppFlow` is created.
   */
  private val backButton = activity.findViewById<FloatingActionButton>(R.id.fab_back)
  private val fabMyLocation = activity.findViewById<FloatingActionButton>(R.id.fab_my_location)

  /**
   * Routes the floating back button through the same stage-aware back handling as the system back
   * key. The debounce listener keeps rapid taps from starting several transitions.
   */
  init {
    backButton.setOnClickListener(object : DebounceClickListener() {
      override fun doClick(v: View) {
        onBackPress()
      }
    })
  }

  /**
   * Entry point, to be called once after construction. NONE starts from GPS permission.
   * ORDER_TRACKING restores an existing order from the server. DEEPLINK prefills pickup and
   * destination from the shortcut's fields.
   */
  internal fun start() {
    when (flowShortcut) {
      FlowShortcut.NONE -> launchInitGpsFlow()
      is FlowShortcut.ORDER_TRACKING -> launchFindingOrderDetailsFlow(flowShortcut.orderNumber, flowShortcut.isFromNotification)
      is FlowShortcut.DEEPLINK -> launchDeeplinkFlow(
          flowShortcut.pickupLatLng,
          flowShortcut.destinationLatLng,
          flowShortcut.pickupName,
          flowShortcut.pickupContactName,
          flowShortcut.pickupContactPhoneNumber,
          flowShortcut.pickupAddress,
          flowShortcut.destinationName,
          flowShortcut.destinationAddress,
          flowShortcut.destinationContactName,
          flowShortcut.destinationContactPhoneNumber
      )
    }
  }

  /**
   * Fetches an existing order and rebuilds local state from it before choosing a stage. The four
   * update calls must run before the `when`, because the chosen stage reads `deliveryType`,
   * `sender` and `receiver`.
   */
  private fun launchFindingOrderDetailsFlow(orderNumber: String, isFromNotification: Boolean) {
    val callbacks = object : FindingOrderDetailsFlow.Callbacks {
      override fun onOrderDetailsFound(response: OrderStatusResponse) {
        findingOrderDetailsFlow = null
        updateDeliveryType(response)
        updateDestinationState(response)
        updatePickupState(response)
        updatePaymentType(response)

        // Maps server status to a stage. For example, CONFIRMED with an INSTANT delivery type
        // resumes the instant driver search, while PICKED or ALLOCATED jump straight to the
        // on-the-way tracking.
        when (OrderStatus.getOrderStatusFromValue(response.orderStatus)) {
          OrderStatus.CONFIRMED -> when (deliveryType) {
            DeliveryType.INSTANT -> launchFindingDriverFlowInstant(orderNumber)
            DeliveryType.SAMEDAY -> launchFindingDriverFlowSameDay(orderNumber)
          }
          OrderStatus.OUT_FOR_PICKUP, OrderStatus.OUT_FOR_DELIVERY, OrderStatus.ALLOCATED, OrderStatus.ON_HOLD, OrderStatus.PICKED -> launchOnTheWayFlow(orderNumber)
          // For a cancelled or driver-not-found order opened from a notification, a dialog lets
          // the user retry through the fare flow (using the just-restored sender and receiver) or
          // close the activity. Otherwise the summary is shown.
          OrderStatus.CANCELED, OrderStatus.DRIVER_NOT_FOUND -> if (isFromNotification) {
            DialogCardFactory2.createDriverNotFoundDialog(activity, { launchFareFlow() }, { activity.finish() }).show()
          } else {
            launchSummaryFlow(orderNumber)
          }
          OrderStatus.COMPLETED, OrderStatus.REJECTED -> launchSummaryFlow(orderNumber)
        }
      }
      // With no order to restore there is no stage to fall back to, so the activity closes.
      override fun onErrorFindingOrderDetails() {
        findingOrderDetailsFlow = null
        activity.finish()
      }
    }
    // Started before it is stored in the field, so back presses only reach it once `start()` has
    // returned.
    val flow = FindingOrderDetailsFlow(
        activity = activity,
        orderNumber = orderNumber,
        fareAndFindingDriverMapper = mapper.fareAndFindingDriverMapper,
        sendAPI = sendAPI,
        callbacks = callbacks
    )
    flow.start()
    findingOrderDetailsFlow = flow
  }

  /**
   * Converts the server's delivery-type string and keeps analytics in sync with it. The
   * conversion's handling of unknown strings belongs to `getDeliveryTypeFromString`.
   */
  private fun updateDeliveryType(orderDetailsResponse: OrderStatusResponse) {
    deliveryType = getDeliveryTypeFromString(orderDetailsResponse.deliveryType)
    analyticsTracker.updateDeliveryType(deliveryType)
  }

  /**
   * Rebuilds `sender` from the order's pickup request, replacing any previous value completely.
   * Fields with no counterpart in the response (`placeId`, `addressDetails`) are set to null.
   */
  private fun updatePickupState(orderDetailsResponse: OrderStatusResponse) {
    val pickupRequest = orderDetailsResponse.pickupRequest
    val senderPhoneNumber = pickupRequest.phone
    val senderDetailsName = pickupRequest.senderName
    // A contact is created only when both phone and name are non-null and non-empty. For example,
    // a phone with a null sender name gives a null contact.
    val senderContact = if (!senderPhoneNumber.isNullOrEmpty() && !senderDetailsName.isNullOrEmpty())
      Contact(name = senderDetailsName, phoneNumber = senderPhoneNumber)
    else
      null

    val senderLatLng = LatLng(pickupRequest.latitude, pickupRequest.longitude)
    val senderMapName = pickupRequest.locationName
    // As written, `Sender.address` takes the request's `address` and `Sender.name` takes its
    // `locationName`.
    val senderName = pickupRequest.address
    this.sender = Sender(address = senderName,
        contact = senderContact,
        name = senderMapName,
        placeId = null,
        addressDetails = null,
        latLng = senderLatLng)
  }

  /**
   * Rebuilds `receiver` from the order's destination request. The contact follows the same
   * both-or-nothing rule as the pickup side.
   */
  private fun updateDestinationState(orderDetailsResponse: OrderStatusResponse) {
    val destinationRequest = orderDetailsResponse.destinationRequest
    val receiverPhoneNumber = destinationRequest.phone
    val receiverName = destinationRequest.receiverName
    val receiverContact = if (!receiverPhoneNumber.isNullOrEmpty() && !receiverName.isNullOrEmpty())
      Contact(name = receiverName, phoneNumber = receiverPhoneNumber)
    else
      null

    val packageDetails: String? =
        orderDetailsResponse.packageRequest.description.takeIf { it != null && it.isNotBlank() }
            ?: receiver?.packageDetails.takeIf { it != null && it.isNotBlank() }
            ?: ""

    val receiverLatLng = LatLng(destinationRequest.latitude, destinationRequest.longitude)
    val receiverMapName = destinationRequest.locationName
    val receiverName2 = destinationRequest.address
    this.receiver = Receiver(
        address = receiverName2,
        contact = receiverContact,
        name = receiverMapName,
        addressDetails = null,
        latLng = receiverLatLng,
        packageDetails = packageDetails)
  }

  /**
   * Only the GO_PAY and CASH values are accepted. Any other server value throws
   * `IllegalArgumentException`, which escapes from the order-details callback.
   */
  private fun updatePaymentType(orderDetailsResponse: OrderStatusResponse) {
    paymentType = when (orderDetailsResponse.paymentMethod) {
      PaymentType.GO_PAY.value -> PaymentType.GO_PAY
      PaymentType.CASH.value -> PaymentType.CASH
      else -> throw IllegalArgumentException("No payment type for value ${orderDetailsResponse.paymentMethod}")
    }
    analyticsTracker.updateSelectedPaymentType(paymentType)
  }

  /**
   * Every argument may be null. `DeeplinkFlow` receives them as given and reports back either a
   * complete sender and receiver pair or an error.
   */
  private fun launchDeeplinkFlow(pickupLatLng: LatLng?,
                                 destinationLatLng: LatLng?,
                                 pickupName: String?,
                                 pickupContactName: String?,
                                 pickupContactPhoneNumber: String?,
                                 pickupAddress: String?,
                                 destinationName: String?,
                                 destinationAddress: String?,
                                 destinationContactName: String?,
                                 destinationContactPhoneNumber: String?) {
    val flowCallbacks = object : DeeplinkFlow.Callbacks {
      override fun onError() {
        deeplinkFlow = null
        activity.finish()
      }

      // A resolved deeplink skips location selection entirely and goes straight to fares.
      override fun onPickupAndDestinationSelected(sender: Sender, receiver: Receiver) {
        this@AppFlow.deeplinkFlow = null
        this@AppFlow.sender = sender
        this@AppFlow.receiver = receiver
        launchFareFlow()
      }
    }

    val flow = DeeplinkFlow(activity,
        rideAPI,
        pickupLatLng,
        destinationLatLng,
        pickupName,
        pickupAddress,
        pickupContactName,
        pickupContactPhoneNumber,
        destinationName,
        destinationAddress,
        destinationContactName,
        destinationContactPhoneNumber,
        locationComponent,
        flowCallbacks)

    flow.start()
    this.deeplinkFlow = flow
  }

  /**
   * Forwards activity start to each active stage that has lifecycle hooks. Null fields are skipped
   * by the safe calls.
   */
  fun onStart() {
    onTheWayFlow?.onStart()
    fareFlow?.onStart()
    findingDriverFlowSameDay?.onStart()
    findingDriverFlowInstant?.onStart()
  }

  /**
   * Forwards activity stop only to the on-the-way stage and the two finding-driver stages.
   */
  fun onStop() {
    onTheWayFlow?.onStop()
    findingDriverFlowSameDay?.onStop()
    findingDriverFlowInstant?.onStop()
  }

  /**
   * Chooses the fare implementation each time a fare stage starts. The choice therefore follows
   * the current remote-config value, including on retries after a cancellation.
   */
  private fun launchFareFlow() {
    if (isPaymentWidgetEnabled()) {
      launchFareFlowV2()
    } else {
      launchLegacyFareFlow()
    }
  }

  /**
   * Remote config flag that defaults to false, so the legacy fare flow is used unless the flag is
   * explicitly on.
   */
  private fun isPaymentWidgetEnabled() =
      firebaseRemoteConfigService.provider.getBoolean("feature_send_gopay_widget_integration_enabled", false)

  /**
   * Requires both `sender` and `receiver`, otherwise the `!!` casts throw. Every collaborator is
   * created fresh, so no fare, voucher or balance state carries over from an earlier fare stage.
   */
  private fun launchLegacyFareFlow() {
    val fareCardAndDialogDisplayer =
        FareCardDisplayer(activity,
            sender!!,
            receiver!!,
            priceFormatter,
            mapper.fareAndFindingDriverMapper,
            sendPreference,
            fabMyLocation,
            analyticsTracker,
            deliveryType,
            sameDayUtil,
            configService,
            firebaseRemoteConfigService)
    val goPayBalanceRetriever = GoPayBalanceRetriever(gopaySdk, analyticsTracker)
    // The same retriever and reloader instances are passed to the fare retriever and to the flow,
    // so balance refreshes made by either one share those objects.
    val goPayBalanceReloader = GoPayBalanceReloader(goPayBalanceRetriever, analyticsTracker)
    val voucherRetriever =
        VoucherRetriever(activity, firebaseRemoteConfigService, voucherServiceClient, analyticsTracker)

    val paymentSelectionFlow =
        PaymentSelectionFlow(activity, priceFormatter, configService, userService, goPayBalanceReloader,
            analyticsTracker)

    // The fare and order response handlers both render through the same card displayer that the
    // flow itself uses.
    val fareResponseHandler = FareResponseHandler(activity, fareCardAndDialogDisplayer)
    val fareRetriever = FareRetriever(voucherRetriever,
        goPayBalanceRetriever,
        fareResponseHandler,
        goPayBalanceReloader,
        sendAPI,
        deliveryType)
    val orderResponseHandler = OrderResponseHandler(activity, fareCardAndDialogDisplayer)
    val orderCreator = OrderCreator(
        activity,
        fcmDeviceTokenRetriever,
        sendAPI,
        orderResponseHandler,
        analyticsTracker)

    val fareFlow =
        FareFlow(activity = activity,
            rideAPI = rideAPI,
            sendAPI = sendAPI,
            sender = sender!!,
            receiver = receiver!!,
            fareMapper = mapper.fareAndFindingDriverMapper,
            locationSelectionMapper = mapper.locationSelectionMapper,
            locator = locator,
            fabMyLocation = fabMyLocation,
            fareCardDisplayer = fareCardAndDialogDisplayer,
            paymentSelectionFlow = paymentSelectionFlow,
            userService = userService,
            fareRetriever = fareRetriever,
            orderCreator = orderCreator,
            goPayBalanceReloader = goPayBalanceReloader,
            orderResponseHandler = orderResponseHandler,
            fareResponseHandler = fareResponseHandler,
            firebaseRemoteConfigService = firebaseRemoteConfigService,
            analyticsTracker = analyticsTracker,
            poiStateManager = poiStateManager,
            callbacks = getFareFlowCallbacks())
    // Stored before `start()`, so back presses and contact results can reach the flow even while
    // it is still starting.
    this.fareFlow = fareFlow
    fareFlow.start(deliveryType)
  }

  /**
   * Same wiring as the legacy flow, but with no `PaymentSelectionFlow` and no `configService` for
   * the card. It also receives `priceFormatter` and a voucher id from the launching intent.
   */
  private fun launchFareFlowV2() {
    val fareCardAndDialogDisplayer =
        FareCardDisplayerV2(
            activity = activity,
            sender = sender!!,
            receiver = receiver!!,
            priceFormatter = priceFormatter,
            fareMapper = mapper.fareAndFindingDriverMapper,
            sendPreference = sendPreference,
            fabMyLocation = fabMyLocation,
            analyticsTracker = analyticsTracker,
            deliveryType = deliveryType,
            sameDayUtil = sameDayUtil,
            firebaseRemoteConfigService = firebaseRemoteConfigService
        )

    val goPayBalanceRetriever = GoPayBalanceRetriever(gopaySdk, analyticsTracker)
    val goPayBalanceReloader = GoPayBalanceReloader(goPayBalanceRetriever, analyticsTracker)
    val voucherRetriever =
        VoucherRetriever(activity, firebaseRemoteConfigService, voucherServiceClient, analyticsTracker)

    val fareResponseHandler = FareResponseHandler(activity, fareCardAndDialogDisplayer)
    val fareRetriever = FareRetriever(voucherRetriever,
        goPayBalanceRetriever,
        fareResponseHandler,
        goPayBalanceReloader,
        sendAPI,
        deliveryType)
    val orderResponseHandler = OrderResponseHandler(activity, fareCardAndDialogDisplayer)
    val orderCreator = OrderCreator(
        activity,
        fcmDeviceTokenRetriever,
        sendAPI,
        orderResponseHandler,
        analyticsTracker)

    // `appliedVoucher` is the intent's "voucher_id" extra, which is null when the extra is absent.
    // It is read again on every V2 launch, including retries.
    val fareFlow =
        FareFlowV2(activity = activity,
            rideAPI = rideAPI,
            sendAPI = sendAPI,
            sender = sender!!,
            receiver = receiver!!,
            fareMapper = mapper.fareAndFindingDriverMapper,
            locationSelectionMapper = mapper.locationSelectionMapper,
            locator = locator,
            fabMyLocation = fabMyLocation,
            fareCardDisplayerV2 = fareCardAndDialogDisplayer,
            userService = userService,
            fareRetriever = fareRetriever,
            orderCreator = orderCreator,
            goPayBalanceReloader = goPayBalanceReloader,
            orderResponseHandler = orderResponseHandler,
            fareResponseHandler = fareResponseHandler,
            firebaseRemoteConfigService = firebaseRemoteConfigService,
            priceFormatter = priceFormatter,
            analyticsTracker = analyticsTracker,
            appliedVoucher = activity.intent.getStringExtra("voucher_id"),
            poiStateManager = poiStateManager,
            callbacks = getFareFlowCallbacks())

    this.fareFlow = fareFlow
    fareFlow.start(deliveryType)
  }

  /**
   * Builds a new callback object for each fare launch. Terminal events start the next stage and
   * then clear `fareFlow`. Edit events only copy the new value into this class, so later stages
   * see the user's changes.
   */
  private fun getFareFlowCallbacks() =
      object : Callbacks {
        // Both error-card dismissals return to the HOME location selection. The new stage is
        // launched while `fareFlow` is still set, and the field is cleared right after.
        override fun onFareErrorCardDismissedForServerError() {
          launchLocationSelectionFlow(LocationSelectionFlow.Flow.HOME)
          this@AppFlow.fareFlow = null
        }

        override fun onFareErrorCardDismissedForUnserviceableArea() {
          launchLocationSelectionFlow(LocationSelectionFlow.Flow.HOME)
          this@AppFlow.fareFlow = null
        }

        override fun onBackPressed() {
          launchLocationSelectionFlow(LocationSelectionFlow.Flow.PICKUP_DETAILS)
          this@AppFlow.fareFlow = null
        }

        // The delivery type here comes from the fare flow itself, so it picks the search stage
        // even if the stored `deliveryType` field were different.
        override fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType) {
          when (deliveryType) {
            DeliveryType.INSTANT -> launchFindingDriverFlowInstant(orderNumber)
            DeliveryType.SAMEDAY -> launchFindingDriverFlowSameDay(orderNumber)
          }
          this@AppFlow.fareFlow = null
        }

        // The edit callbacks keep the fare flow running. They only update the state that later
        // stages, and a later location selection, will be built from.
        override fun onPickupEdited(sender: Sender) {
          this@AppFlow.sender = sender
        }

        override fun onDestinationEdited(receiver: Receiver) {
          this@AppFlow.receiver = receiver
        }

        override fun onDeliveryTypeChanged(deliveryType: DeliveryType) {
          this@AppFlow.deliveryType = deliveryType
        }

        // Captures routes so the on-the-way stage can be built with them after an order is
        // created.
        override fun onRoutesCreated(routes: Routes) {
          this@AppFlow.routes = routes
        }

        override fun onPackageDetailsChanged(receiver: Receiver) {
          this@AppFlow.receiver = receiver
        }

        // Shared with location selection: stores the new favorite id on the matching sender or
        // receiver.
        override fun onFavoriteAdded(favoriteId: String?, type: Type) {
          this@AppFlow.favoriteAdded(favoriteId, type)
        }
      }

  /**
   * Asks for location permission before any map stage. Found and not-available locations both lead
   * to the HOME location selection, so permission denial does not block ordering.
   */
  private fun launchInitGpsFlow() {

    val initGpsMapper = mapper.initLocationMapper

    val callbacks = object : LocationListener2 {
      override fun onLocationFound(userLocation: UserLocation) {
        launchLocationSelectionFlow(LocationSelectionFlow.Flow.HOME)
        initGpsFlow = null
      }

      override fun onLocationNotAvailable() {
        launchLocationSelectionFlow(LocationSelectionFlow.Flow.HOME)
        initGpsFlow = null
      }

      // The listener's own back event closes the activity, since no earlier stage exists.
      override fun onBackPress() {
        activity.finish()
      }
    }

    val locationPermissionController = LocationPermissionController(activity, locationComponent)
    locationPermissionController.listener = callbacks

    // The blue dot and map interactions are turned off before the permission request, while no
    // location is known yet.
    initGpsMapper.disableBlueDot(activity)
    initGpsMapper.disableMapInteractions()

    locationPermissionController.requestLocationPermission()
    // Stored after the request is made. Permission results and GPS errors arrive later through
    // `onGpsPermissionResult` and `onGpsResult`.
    initGpsFlow = locationPermissionController
  }

  /**
   * Builds the instant driver search around one `OrderStatusPoller`. The cancel component,
   * response handler and flow all share it, so cancelling and polling act on the same order.
   * `sender` must be non-null for the entry animator.
   */
  private fun launchFindingDriverFlowInstant(orderNumber: String) {
    val orderStatusPoller = OrderStatusPoller(activity, sendAPI, orderNumber)
    val loadingView = InstantFindingDriverCardDisplayer(activity)
    // This one `DimViewLoaderDisplayer` is passed to the card contract, the response handler and
    // the entry animator, so all three drive the same view.
    val orderDetailsCardDisplayer = DimViewLoaderDisplayer(activity)
    val driverCancelledOrderDialogDisplayer = DriverCancelledOrderDialogDisplayer(activity)
    val driverNotFoundDialogDisplayer = DriverNotFoundDialogDisplayer(activity)
    // The second argument is false here and in the same-day search, and true in the on-the-way
    // stage.
    val cancelOrderComponent = CancelOrderComponent(activity,
        false,
        sendAPI,
        orderNumber,
        orderStatusPoller)

    val instantCardAndDialogContract =
        InstantCardAndDialogDisplayer(loadingView,
            orderDetailsCardDisplayer,
            driverNotFoundDialogDisplayer,
            cancelOrderComponent,
            driverCancelledOrderDialogDisplayer)

    val responseHandler =
        InstantFindingDriverResponseHandler(activity,
            orderStatusPoller,
            instantCardAndDialogContract,
            orderDetailsCardDisplayer)

    val entryAnimator =
        EntryAnimator(orderDetailsCardDisplayer,
            mapper.fareAndFindingDriverMapper,
            sender!!)

    // Every outcome clears the field first and then launches the next stage. Driver not found
    // returns to fares with the same sender and receiver, so the user can retry.
    val flowCallbacks = object : InstantFindingDriverFlow.Callbacks {
      override fun onDriverNotFound() {
        findingDriverFlowInstant = null
        launchFareFlow()
      }

      override fun onDriverFound(pickupLatLng: LatLng, pickupAddress: String) {
        findingDriverFlowInstant = null
        launchOnTheWayFlow(orderNumber)
      }

      // Resets `deliveryType` to INSTANT before relaunching fares, so the new fare stage starts as
      // instant.
      override fun onOrderCancelled() {
        findingDriverFlowInstant = null
        setDeliveryType()
        launchFareFlow()
      }

      override fun onOrderCompleted(orderNumber: String) {
        findingDriverFlowInstant = null
        launchSummaryFlow(orderNumber)
      }
    }

    // `onDriverFound` ignores the pickup coordinates and address it receives. The on-the-way stage
    // works from the order number alone.
    val flow = InstantFindingDriverFlow(
        activity = activity,
        fabMyLocation = fabMyLocation,
        instantFindingDriverResponseHandler = responseHandler,
        orderStatusPoller = orderStatusPoller,
        entryAnimator = entryAnimator,
        instantCardAndDialogDisplayer = instantCardAndDialogContract,
        callbacks = flowCallbacks)

    flow.start()
    this.findingDriverFlowInstant = flow
  }

  /**
   * Only called when an instant order is cancelled. It always sets INSTANT.
   */
  private fun setDeliveryType() {
    deliveryType = DeliveryType.INSTANT
  }

  /**
   * Starts location selection in the given mode (HOME, PICKUP_DETAILS) with the current `sender`
   * and `receiver`, either of which may be null on first use.
   */
  private fun launchLocationSelectionFlow(flow: LocationSelectionFlow.Flow) {
    // Read from the session cache on every launch rather than cached in this class.
    val customerId = userService.localeStore.sessionCache.customerId
    val callbacks = object : LocationSelectionFlow.Callbacks {
      override fun finishLocationSelectionFlow() {
        locationSelectionFlow = null
        activity.finish()
      }

      override fun onFavoriteAdded(favoriteId: String?, type: Type) {
        this@AppFlow.favoriteAdded(favoriteId, type)
      }

      // Picking a destination updates state but keeps this stage running. Only a pickup chosen
      // while a destination is available moves on to fares.
      override fun onDestinationSelected(receiver: Receiver) {
        this@AppFlow.receiver = receiver
      }

      // The field is cleared before the fare launch, so the next back press goes to the fare flow.
      override fun onPickupSelectedAndDestinationAvailable(sender: Sender) {
        locationSelectionFlow = null
        this@AppFlow.sender = sender
        launchFareFlow()
      }
    }

    val locationSelectionFlow = LocationSelectionFlow(
        activity,
        customerId,
        rideAPI,
        sendAPI,
        mapper.locationSelectionMapper,
        locator,
        userService,
        sender,
        receiver,
        fabMyLocation,
        firebaseRemoteConfigService,
        analyticsTracker,
        poiStateManager,
        callbacks)

    locationSelectionFlow.start(flow)
    this.locationSelectionFlow = locationSelectionFlow
  }

  /**
   * Hands off to the order-summary component. This stage is not stored in any field, so a later
   * back press falls through to finishing the activity.
   */
  private fun launchSummaryFlow(orderNumber: String) {
    // A no-op completion callback: nothing in this class reacts when the summary ends.
    val callbacks: () -> Unit = {}

    // The component's order type is chosen from the current delivery type: 14 for INSTANT, 23 for
    // SAMEDAY.
    val dfsOrderType = when (deliveryType) {
      DeliveryType.INSTANT -> 14
      DeliveryType.SAMEDAY -> 23
    }
    val component = OrderSummaryProductComponent(
        activity,
        callbacks,
        orderNumber,
        dfsOrderType)
    component.cacheOrProceed()
  }

  /**
   * Builds driver-on-the-way tracking. The order and driver detail displayers render inside the
   * on-the-way card's content view, and one poller is shared by cancellation and polling.
   */
  private fun launchOnTheWayFlow(orderNumber: String) {
    val orderStatusPoller = OrderStatusPoller(activity, sendAPI, orderNumber)
    val otwCardDisplayer =
        OtwCardDisplayer(activity, fabMyLocation, locator, mapper.otwMapper)
    val orderDetailsDisplayer =
        OrderDetailsDisplayer(activity, orderNumber, priceFormatter, otwCardDisplayer.contentView)
    val driverDetailsDisplayer =
        DriverDetailsDisplayer(activity, otwCardDisplayer.contentView)
    val liveTrackingComponent =
        LiveTracking(mapper.liveTrackingTrackingMapper, fabMyLocation)
    // Wraps the generic live-tracking component with the send API and order number, so tracking
    // fetches data for this order.
    val liveTracking = SendLiveTracking(
        activity,
        liveTrackingComponent,
        sendAPI,
        orderNumber
    )
    val driverCancelledOrderDialogDisplayer = DriverCancelledOrderDialogDisplayer(activity)
    val cancelOrderComponent = CancelOrderComponent(
        activity,
        true,
        sendAPI,
        orderNumber,
        orderStatusPoller)
    val cartAndDialogDisplayerContract =
        CardAndDialogDisplayer(
            activity,
            otwCardDisplayer,
            cancelOrderComponent,
            driverCancelledOrderDialogDisplayer,
            orderDetailsDisplayer,
            driverDetailsDisplayer)
    val chatFlow = SendChatFlow(activity, userService, analyticsTracker)
    val otwDetailsRetriever = DriverDetailsRetriever(orderNumber, sendAPI)

    // `routes` may be null here, for example when the order was resumed through order tracking.
    val responseHandler = OtwPollingResponseHandler(
        activity = activity,
        otwMapper = mapper.otwMapper,
        liveTracking = liveTracking,
        cardAndDialogDisplayerContract = cartAndDialogDisplayerContract,
        orderStatusPoller = orderStatusPoller,
        routes = routes
    )

    // Unlike the other launchers, this one assigns the field before `start()` is called on it.
    onTheWayFlow = OnTheWayFlow(activity,
        orderStatusPoller,
        liveTracking,
        responseHandler,
        cartAndDialogDisplayerContract,
        otwDetailsRetriever,
        mapper.otwMapper,
        chatFlow,
        object : OnTheWayFlow.Callbacks {
          // A reblast returns to the driver search that matches the stored `deliveryType`, keeping
          // the same order number.
          override fun onReblast(orderNumber: String) {
            onTheWayFlow = null
            when (deliveryType) {
              DeliveryType.INSTANT -> launchFindingDriverFlowInstant(orderNumber)
              DeliveryType.SAMEDAY -> launchFindingDriverFlowSameDay(orderNumber)
            }
          }

          override fun onOrderCancelled() {
            onTheWayFlow = null
            launchFareFlow()
          }

          override fun onNoDriverFound(orderNumber: String) {
            onTheWayFlow = null
            launchSummaryFlow(orderNumber)
          }

          override fun onOrderCompleted(orderId: String) {
            onTheWayFlow = null
            launchSummaryFlow(orderId)
          }

          override fun onOrderRejected(orderNumber: String) {
            onTheWayFlow = null
            launchSummaryFlow(orderNumber)
          }
        })
    // Safe call: if a callback had already cleared the field, `start()` would not run.
    onTheWayFlow?.start()
  }

  /**
   * Builds the same-day driver search. Its order details render inside the same-day card's content
   * view. Both `sender` and `receiver` must be non-null for the flow constructor.
   */
  private fun launchFindingDriverFlowSameDay(orderNumber: String) {
    val sameDayCardDisplayer = SameDayFindingDriverCardDisplayer(
                                      activity,
                                      mapper.fareAndFindingDriverMapper,
                                      fabMyLocation)
    val orderDetailsDisplayer =
        OrderDetailsDisplayer(
            activity = activity,
            orderNumber = orderNumber,
            priceFormatter = priceFormatter,
            containerView = sameDayCardDisplayer.contentView)
    val driverNotFoundDialogDisplayer = DriverNotFoundDialogDisplayer(activity)
    val orderStatusPoller = OrderStatusPoller(activity, sendAPI, orderNumber)
    val driverCancelledOrderDialogDisplayer = DriverCancelledOrderDialogDisplayer(activity)
    val cancelOrderComponent = CancelOrderComponent(activity,
        false,
        sendAPI,
        orderNumber,
        orderStatusPoller)

    val sameDayFDCardDisplayerContract =
        SameDayFindingDriverCardAndDialogDisplayer(
            sameDayCardDisplayer,
            orderDetailsDisplayer,
            driverNotFoundDialogDisplayer,
            cancelOrderComponent,
            driverCancelledOrderDialogDisplayer,
            mapper.fareAndFindingDriverMapper)

    val sameDayFDResponseHandler =
        SameDayFindingDriverResponseHandler(activity,
            sameDayFDCardDisplayerContract,
            orderStatusPoller)

    // Here the next stage is launched before the field is cleared. A back press during that launch
    // would still see this stage, and the handler for this stage only finishes the activity.
    val sameDayFindingDriverCallbacks = object : SameDayFindingDriverFlow.Callbacks {
      override fun onDriverNotFound() {
        launchFareFlow()
        findingDriverFlowSameDay = null
      }

      override fun onDriverFound() {
        launchOnTheWayFlow(orderNumber)
        findingDriverFlowSameDay = null
      }

      override fun onOrderCancelled() {
        launchFareFlow()
        findingDriverFlowSameDay = null
      }

      override fun onOrderCompleted(orderNumber: String) {
        launchSummaryFlow(orderNumber)
        findingDriverFlowSameDay = null
      }

      override fun onOrderRejected(orderNumber: String) {
        launchSummaryFlow(orderNumber)
        findingDriverFlowSameDay = null
      }

      // Back from the same-day search closes the activity instead of returning to an earlier
      // stage.
      override fun onBackPress() {
        activity.finish()
      }
    }


    findingDriverFlowSameDay = SameDayFindingDriverFlow(
        sameDayFDCardDisplayerContract,
        sameDayFDResponseHandler,
        fabMyLocation,
        orderStatusPoller,
        locator,
        mapper.fareAndFindingDriverMapper,
        sender!!,
        receiver!!,
        sameDayFindingDriverCallbacks
    )
    findingDriverFlowSameDay?.start()
  }

  /*
   * Helper
   */
  private fun favoriteAdded(favoriteId: String?, type: Type) {
    // Uses `copy` so only `favoriteId` changes on the stored value. If the matching side is still
    // null, it stays null and the id is dropped.
    when (type) {
      Type.PICKUP -> {
        sender = sender?.copy(favoriteId = favoriteId)
      }
      Type.DESTINATION -> {
        receiver = receiver?.copy(favoriteId = favoriteId)
      }
    }
  }


  /**
   * Sends back presses to the first non-null stage in a fixed priority: GPS, deeplink, fare,
   * on-the-way, location selection, instant search, same-day search. During GPS permission, back
   * counts as a denial.
   */
  internal fun onBackPress() {
    when {
      initGpsFlow != null -> {
        initGpsFlow?.onDenied()
      }
      deeplinkFlow != null -> {
        deeplinkFlow?.onBackPress()
      }
      fareFlow != null -> {
        fareFlow?.onBackPress()
      }
      onTheWayFlow != null -> {
        onTheWayFlow?.onBackPress()
      }
      locationSelectionFlow != null -> {
        locationSelectionFlow?.onBackPress()
      }
      findingDriverFlowInstant != null -> {
        findingDriverFlowInstant?.onBackPress()
      }
      // The same-day stage and the case with no active stage both finish the activity.
      findingDriverFlowSameDay != null -> {
        activity.finish()
      }
      else -> activity.finish()
    }
  }

  /**
   * A picked contact is forwarded to both location selection and fare. Whichever is not running is
   * skipped.
   */
  fun onContactSelected(uri: Uri?) {
    locationSelectionFlow?.onContactSelected(uri)
    fareFlow?.onContactSelected(uri)
  }

  /**
   * Only matters while the GPS permission stage is active. Otherwise the result is dropped.
   */
  fun onGpsPermissionResult(grantResults: IntArray) {
    initGpsFlow?.onResult(grantResults)
  }

  /**
   * The GPS error code is forwarded unchanged to the permission stage, if one is running.
   */
  fun onGpsResult(i: Int) {
    initGpsFlow?.onError(i)
  }

  /**
   * The start modes for `start()`. NONE is a singleton, and the other two carry their own launch
   * data.
   */
  sealed class FlowShortcut {
    object NONE : FlowShortcut()
    /**
     * When `isFromNotification` is true, a cancelled or driver-not-found order shows the retry
     * dialog instead of the summary.
     */
    class ORDER_TRACKING(val orderNumber: String, val isFromNotification: Boolean) : FlowShortcut()
    /**
     * Every field is nullable and is passed through `launchDeeplinkFlow` unchanged.
     */
    class DEEPLINK(val pickupLatLng: LatLng?,
                   val destinationLatLng: LatLng?,
                   val pickupName: String?,
                   val pickupAddress: String?,
                   val destinationName: String?,
                   val destinationAddress: String?,
                   val pickupContactName: String?,
                   val pickupContactPhoneNumber: String?,
                   val destinationContactName: String?,
                   val destinationContactPhoneNumber: String?) : FlowShortcut()
  }
}
