/*
 * Tracks one order's trip live on a map through a ride-sharing consumer SDK, and passes the latest
 * order status to a listener when tracking falls back. The first onStatusChanged call registers
 * the trip, styles the vehicle and route, sets the pickup and drop-off points, starts monitoring
 * and starts a fallback timer; later calls only store the newest response. The SDK callback built
 * here records pickup and drop-off times and, on each refresh, redraws both markers from the
 * stored response. The listener receives the stored response when no route arrives before the
 * timer ends, or on a non-retryable refresh error once an earlier such error has set the fallback
 * flag. start and stop re-register and unregister the callback, and release also resets the map
 * and cancels the timer.
 */
package app.core

import rx.android.schedulers.AndroidSchedulers

import rx.Subscription
import rx.Completable

import rx.functions.Action0

import afu.plume.RegexUtil
import android.content.res.Resources
import android.support.design.widget.FloatingActionButton
import android.support.v7.app.AppCompatActivity
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.ride.analytics.EditSource
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback
import com.google.android.libraries.ridesharing.consumer.model.Location
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation
import com.google.android.libraries.ridesharing.consumer.model.TripSearchOptions
import com.google.android.libraries.ridesharing.consumer.model.VehicleLocation
import io.grpc.Status
import java.util.concurrent.TimeUnit
import afu.org.checkerframework.checker.regex.RegexUtil as CheckerRegexUtil

class CabrioTripTracker(
  private val activity: AppCompatActivity,
  private val orderNumber: String,
  private val googleSdkManager: RideConsumerClient,
  private val analyticsTracker: AnalyticsTracker2,
  private val cabrioMapper: EtaMarkerController,
  private val remoteConfigService: RemoteConfigService,
  private val fabMyLocation: FloatingActionButton,
  private val editButtonClickHandler: OrderListView.DestinationEditHandler,
  private val editButtonVisibilityDecider: OrderListView.EditStateResolver
) : LiveTrackingListener {

  /**
   * Receives the stored order status when the tracker falls back.
   */
  interface OrderStatusListener {
    fun onOrderStatusReady(orderStatusResponse: OrderStatusResponse)
  }

  /**
   * Guards the one-time SDK and map setup in onStatusChanged.
   */
  private var mapInitialized = false
  /**
   * Newest response from onStatusChanged, read by refresh and fallback code; while null, both do
   * nothing.
   */
  private var lastOrderStatusResponse: OrderStatusResponse? = null
  private var tripCallback: ConsumerTripCallback? = null
  var listener: OrderStatusListener? = null
  private var pickUpTime: Long? = null
  private var dropOffTime: Long? = null
  /**
   * Set true by the first route update; once true, the timer action does nothing.
   */
  private var fallbackFired: Boolean = false
  private var fallbackSubscription: Subscription? = null
  /**
   * Set by the first non-retryable refresh error; each later non-retryable error forwards the
   * stored response.
   */
  private var fallbackStarted = false

  private val appType = MapPinResources.getAppType(activity)
  /**
   * Null until the SDK reports a pickup time; passed to trackEdit on refresh.
   */
  private var tripId: String? = null

  /**
   * Transient gRPC codes return true so the caller ignores them; an exception without a gRPC
   * status maps to a code outside the list and counts as non-retryable.
   */
  private fun isRetryableError(exception: Exception): Boolean {
    val code: Status.Code? = Status.fromThrowable(exception).code
    return when (code) {
      Status.Code.UNAVAILABLE, Status.Code.ABORTED, Status.Code.DEADLINE_EXCEEDED, Status.Code.CANCELLED -> true
      else -> false
    }
  }

  // Arrival, cancellation and completion arrive as statuses through onStatusChanged.
  override fun onArrived() {}

  override fun onCancelled() {}

  override fun onCompleted() {}

  override fun onStatusChanged(orderStatusResponse: OrderStatusResponse) {
    // Both points come from the first address entry, which must exist; they are parsed on every
    // call, even after setup.
    val pickupLocation = RegexUtil.parseLatLng(orderStatusResponse.addresses[0].pickupLatLng)
    val destinationLocation = RegexUtil.parseLatLng(orderStatusResponse.addresses[0].latLongDestination)

    lastOrderStatusResponse = orderStatusResponse

    // Only the first status triggers setup; later statuses only update lastOrderStatusResponse
    // above.
    if (!mapInitialized) {
      mapInitialized = true

      googleSdkManager.withConsumerApi { consumerApi ->
        tripCallback = createTripCallback()

        val tripId = "providers//trips/${orderNumber}"
        val tripManager = consumerApi.getTripManager()!!
        tripManager.setActiveTrip(tripId)
        tripManager.setActiveTripOptions(createSearchOptions())
        // The callback must exist before registration, so it is created first in this block.
        tripManager.registerActiveTripCallback(activity, false, tripCallback!!)

        cabrioMapper.apply {
          // Both markers start with an ETA of 0 until the first refresh supplies times.
          showDestinationPin(buildEditState(orderStatusResponse), 0)
          showPickupMarker(0)

          // Vehicle icon depends on the order's service type and vehicle type.
          val markerStyle = MarkerStyleOptions.builder()
            .setZIndex(1f)
            .setIcon(
              BitmapDescriptorFactory.fromResource(
                VehicleIconProvider.getDriverPinResId(
                  VehicleIconProvider.vehicleTypeFromCode(orderStatusResponse.serviceType, orderStatusResponse.vehicleType),
                  appType,
                  remoteConfigService
                )
              )
            )
            .build()

          // 9: vehicle marker layer
          mapStyle.setMarkerStyleOptions(9, markerStyle)

          // 5: trip route polyline, 4dp wide
          mapStyle.setPolylineStyleOptions(
            5,
            PolylineStyleOptions.builder()
              .setWidth(Math.round((Resources.getSystem().displayMetrics.densityDpi / 160.0f * 4.0f).toInt().toFloat()))
              .setColor(ColorResolver.getColor(activity, R.color.live_tracking_route_color))
              .build()
          )

          // Pickup and drop-off are set before monitoring starts.
          mapFragment.setDropoffLocation(TerminalLocation.create(destinationLocation))
          mapFragment.setPickupLocation(TerminalLocation.create(pickupLocation))
          mapFragment.startTripMonitoring()
        }

        fabMyLocation.apply {
          show()
          setOnClickListener { cabrioMapper.mapFragment.centerMapForState() }
        }

        // The timer starts only after setup, so it runs once per tracker.
        scheduleFallback(tripId)
      }
    }
  }

  /**
   * Does nothing before the first status, because tripCallback is still null.
   */
  override fun start() {
    tripCallback?.let {
      googleSdkManager.consumerApi?.getTripManager()
        ?.registerActiveTripCallback(activity, false, it)
    }
  }

  override fun stop() {
    tripCallback?.let {
      googleSdkManager.consumerApi?.getTripManager()
        ?.unregisterActiveTripCallback(it)
    }
  }

  /**
   * Cancelling the subscription keeps the timer from calling the listener after release.
   */
  override fun release() {
    tripCallback?.let {
      googleSdkManager.consumerApi?.getTripManager()
        ?.unregisterActiveTripCallback(it)
    }
    cabrioMapper.mapFragment.resetConsumerMapState()
    fallbackSubscription?.unsubscribe()
  }

  private fun createTripCallback(): ConsumerTripCallback {
    return object : ConsumerTripCallback() {
      /**
       * The trip id stored here is what trackEdit later reports.
       */
      override fun onTripPickupTimeUpdated(tripId: String, time: Long) {
        pickUpTime = time
        this@CabrioTripTracker.tripId = tripId
      }

      override fun onTripDropoffTimeUpdated(tripId: String, time: Long) {
        dropOffTime = time
      }

      override fun onTripPickupLocationUpdated(tripId: String, location: TerminalLocation) {
      }

      override fun onTripDropoffLocationUpdated(tripId: String, location: TerminalLocation) {
      }

      /**
       * Retryable errors are ignored; the first other error only sets the flag, and the second
       * hands the stored response to the listener.
       */
      override fun onTripRefreshError(tripId: String, exception: Exception) {
        if (isRetryableError(exception))
          return
        if (fallbackStarted) {
          lastOrderStatusResponse?.let {
            analyticsTracker.trackCabrioSdkFallback(tripId, 1, exception)
            listener?.onOrderStatusReady(it)
          }
        } else {
          startFallback()
        }
      }

      override fun onTripVehicleLocationUpdated(tripId: String, location: VehicleLocation) {

      }

      /**
       * Any route update, even an empty one, cancels the timer fallback.
       */
      override fun onTripRouteUpdated(tripId: String, coordinates: List<Location>) {
        fallbackFired = true
      }

      override fun onTripRemainingDistanceUpdated(tripId: String, remainingDistanceMeters: Int?) {

      }

      override fun onTripStatusUpdated(tripId: String, tripStatus: Int) {
      }

      /**
       * While the driver is assigned or has arrived, the pickup ETA is whole minutes left, at
       * least 1: a pickup time 330000 ms ahead gives 330000/60000 = 5, and a past or missing time
       * gives 1. The destination pin is redrawn again below with ETA 0, because the status is not
       * PICKUP_DONE.
       */
      override fun onTripRefreshed() {
        val orderStatusResponse = lastOrderStatusResponse ?: return
        if ((orderStatusResponse.orderStatus == OrderStatus.DRIVER_ASSIGNED.value) || (orderStatusResponse.orderStatus == OrderStatus.DRIVER_ARRIVED.value)) {
          val pickupEta: Long = pickUpTime?.let { (it - System.currentTimeMillis()) / (1000 * 60) }
            ?: 0
          val pickupEtaMin = if (pickupEta < 1) 1 else pickupEta
          analyticsTracker.trackEdit(tripId, pickupEtaMin)
          cabrioMapper.showPickupMarker(pickupEtaMin)
          cabrioMapper.showDestinationPin(buildEditState(orderStatusResponse), 0)
        } else {
          cabrioMapper.showPickupMarker(0)
        }

        if (orderStatusResponse.orderStatus == OrderStatus.PICKUP_DONE.value) {
          // The drop-off ETA is not clamped, so a passed time shows 0 or a negative number, and a
          // missing time shows 0.
          val dropEta: Long = dropOffTime?.let { (it - System.currentTimeMillis()) / (1000 * 60) }
            ?: 0
          cabrioMapper.showPickupMarker(0)
          cabrioMapper.showDestinationPin(buildEditState(orderStatusResponse), dropEta)
        } else {
          cabrioMapper.showDestinationPin(buildEditState(orderStatusResponse), 0)
        }
      }
    }
  }

  /**
   * SDK refresh bounds: minimum 1000, maximum 2000.
   */
  private fun createSearchOptions(): TripSearchOptions {
    return TripSearchOptions.builder()
      .setMinRefreshInterval(1000)
      .setMaxRefreshInterval(2000)
      .build()
  }

  /**
   * Null response gives null. The enabled state expands the pin with an edit label and a click
   * action; the disabled and invisible states both drop the pin with no action.
   */
  private fun buildEditState(response: OrderStatusResponse?): Pair<AsphaltMarker.State, (() -> Unit)?>? {
    response ?: return null
    return when (editButtonVisibilityDecider.resolveEditState(response)) {
      EDIT_STATE.VISIBLE_AND_ENABLED -> Pair(
        AsphaltMarker.State.EXPANDED(activity.getString(R.string.ride_edit_destination)),
        fun() {
          // The marker source is recorded before the edit handler runs.
          analyticsTracker.editSource = EditSource.MARKER.value
          editButtonClickHandler.handleOrderStatus(response)
        }
      )
      EDIT_STATE.VISIBLE_AND_DISABLED -> Pair(AsphaltMarker.State.DROPPED, null)
      EDIT_STATE.INVISIBLE -> Pair(AsphaltMarker.State.DROPPED, null)
    }
  }

  // Hands the last order status to the listener if no route arrived within the configured delay.
  private fun scheduleFallback(tripId: String) {
    // The delay comes from remote config, 10 seconds by default, and the action runs on the main
    // thread.
    val fallbackCompletable = Completable.timer(
      remoteConfigService.firebaseConfig.provider.getLong("cabrio_fallback_delay_in_seconds", DEFAULT_CABRIO_FALLBACK_DELAY_IN_SECONDS),
      TimeUnit.SECONDS,
      AndroidSchedulers.mainThread()
    )
    val action = Action0 {
      if (!fallbackFired) {
        val response = lastOrderStatusResponse
        response?.let {
          analyticsTracker.trackNoRouteFallback(tripId)
          listener?.onOrderStatusReady(it)
        }
      }
    }
    // Kept so that release can cancel the pending timer.
    fallbackSubscription = fallbackCompletable.subscribe(action)
  }

  /**
   * Only sets the flag; the listener is called on the next non-retryable error.
   */
  private fun startFallback() {
    fallbackStarted = true
  }

  companion object {
    const val DEFAULT_CABRIO_FALLBACK_DELAY_IN_SECONDS = 10L
  }
}
