/*
 * Drives a live-tracking map for one order from status updates and periodic polling of driver
 * locations. Each onStatusChanged sets up the route once, starts a five-second polling chain if
 * none is running, and redraws the route for the current status. Polled locations pass through
 * FetchDriverLocations and HasLocationsFilter to LocationsUpdateAction, which feeds liveTracking
 * and updateEta. Failures go to RetryErrorMapper and then ErrorRecoveryAction. start and stop
 * toggle the drawn route, stop and release end polling, and release also destroys liveTracking.
 */
package app.core

import android.support.v7.app.AppCompatActivity
import com.obvaria.app.livetracking.LiveTracking
import com.obvaria.app.ride.analytics.EditSource
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.asphalt.marker.AsphaltMarker
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
class LiveTrackingPresenter(
    internal val activity: AppCompatActivity,
    internal val liveTracking: LiveTracking,
    internal val rideAPI: RideAPI,
    internal val orderNumber: String,
    private val analyticsTracker: AnalyticsTracker2,
    private val firebaseRemoteConfigService: RemoteConfigService,
    private val editButtonVisibilityDecider: OrderListView.EditStateResolver,
    private val editButtonClickHandler: OrderListView.DestinationEditHandler
) : LiveTrackingListener {

    /**
     * Resolved once from the activity at construction and used only to choose the driver pin
     * resource.
     */
    private val appType = MapPinResources.getAppType(activity)

    /**
     * Null until the first status update and again after release.
     */
    private var locationsSubscription: Subscription? = null

    /**
     * Set on the first status update so liveTracking.initialize runs once per presenter; the first
     * response's pickup, destination and edit pin state are what initialize receives, and later
     * responses go through updateRoute.
     */
    private var routeInitialized: Boolean = false

    // Arrival, cancellation and completion arrive as statuses through onStatusChanged.
    override fun onArrived() {}

    override fun onCancelled() {}

    override fun onCompleted() {}

    override fun onStatusChanged(response: OrderStatusResponse) {
        // Only the first address is read; an empty addresses list throws here before any tracking
        // work runs.
        val address = response.addresses[0]
        val pickupLatLng = afu.plume.RegexUtil.parseLatLng(address.pickupLatLng)
        val destinationLatLng = afu.plume.RegexUtil.parseLatLng(address.latLongDestination)

        if (!routeInitialized) {
            routeInitialized = true
            val (pinState,onClick) = buildPinState(response)
            liveTracking.initialize(
                pickupLatLng,
                AsphaltMarker.Type.PICKUP_MAN(),

                destinationLatLng,
                AsphaltMarker.Type.DESTINATION_PIN(),
                pinState,
                onClick,

                VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                VehicleIconProvider.getDriverPinResId(
                    VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                    appType, firebaseRemoteConfigService
                )
            )
        }

        // Keeps repeated status updates from stacking polling chains; a chain ended by stop or by
        // a delivered error is unsubscribed and gets restarted here.
        if (locationsSubscription == null || locationsSubscription!!.isUnsubscribed) {
            // Every 5 seconds it fetches locations and drops empty results. A failed fetch
            // resubscribes from the interval after a 5-second delay. Results and final errors are
            // delivered on the main thread.
            locationsSubscription = Observable.interval(5, TimeUnit.SECONDS)
                .map(FetchDriverLocations(this))
                .filter(HasLocationsFilter)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryErrorMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocationsUpdateAction(this), ErrorRecoveryAction(this))
        }

        // Any status other than the four listed leaves the route untouched.
        when (response.orderStatus) {
            OrderStatus.SEARCHING_DRIVER.value -> {
                Logger.log("Cannot show live tracking when Status is SEARCHING_DRIVER")
            }
            // Both pre-pickup statuses draw the route toward pickup and pass no polyline.
            OrderStatus.DRIVER_ASSIGNED.value, OrderStatus.DRIVER_ARRIVED.value -> {
                val (pinState,onClick) = buildPinState(response)
                liveTracking.updateRoute(
                    pickupLatLng,
                    destinationLatLng,
                    pinState,
                    onClick,
                    LiveTracking.Status.OTW_TO_PICKUP,
                    VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                    null,
                    VehicleIconProvider.getDriverPinResId(
                        VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                        appType, firebaseRemoteConfigService
                    )
                )
            }
            // After pickup the route targets the destination and uses the address's routePolyline.
            OrderStatus.PICKUP_DONE.value -> {
                val (pinState,onClick) = buildPinState(response)
                liveTracking.updateRoute(
                    pickupLatLng,
                    destinationLatLng,
                    pinState,
                    onClick,
                    LiveTracking.Status.OTW_TO_DESTINATION,
                    VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                    address.routePolyline,
                    VehicleIconProvider.getDriverPinResId(
                        VehicleIconProvider.vehicleTypeFromCode(response.serviceType, response.vehicleType),
                        appType, firebaseRemoteConfigService
                    )
                )
            }
        }

        // With the ETA flag on, the ETA display is cleared while heading to the destination,
        // because updateEta writes ETAs only while heading to pickup.
        if ((firebaseRemoteConfigService.firebaseConfig.provider.getBoolean("transport_feature_eta",false))
            && liveTracking.status == LiveTracking.Status.OTW_TO_DESTINATION) {
            liveTracking.mapper.markerEventHandler.etaDisplay.updateEta(null)
        }
    }

    /**
     * Only VISIBLE_AND_ENABLED yields an expanded, labelled marker with a click handler; INVISIBLE
     * and VISIBLE_AND_DISABLED both give a dropped pin with no click.
     */
    private fun buildPinState(response: OrderStatusResponse): Pair<AsphaltMarker.State, (() -> Unit)?>{
        return when(editButtonVisibilityDecider.resolveEditState(response)){
            EDIT_STATE.INVISIBLE -> Pair(AsphaltMarker.State.DROPPED,null)
            // String resource: edit destination label
            EDIT_STATE.VISIBLE_AND_ENABLED -> Pair(AsphaltMarker.State.EXPANDED(activity.getString(2131888878)),{
                // The edit source is recorded before the handler processes the response, so the
                // tracker already holds MARKER when the edit flow starts.
                analyticsTracker.editSource = EditSource.MARKER.value
                editButtonClickHandler.handleOrderStatus(response)
            })
            EDIT_STATE.VISIBLE_AND_DISABLED -> Pair(AsphaltMarker.State.DROPPED,null)
        }
    }

    /**
     * Shows the polled ETA on the marker and logs it; all of this is skipped while the remote flag
     * transport_feature_eta is off or absent, since it defaults to false.
     */
    internal fun updateEta(eta: Int?) {
        if (firebaseRemoteConfigService.firebaseConfig.provider.getBoolean("transport_feature_eta",false)) {
            // The marker changes only after initialization and only while heading to pickup.
            if (liveTracking.initialized &&
                    liveTracking.status == LiveTracking.Status.OTW_TO_PICKUP) {
                val markerEventHandler = liveTracking.mapper.markerEventHandler
                // A value equal to the last shown one is skipped. Otherwise 5 shows 5, 0 clears
                // the display and stores null, and 1, negatives or null all show 1 and store 1.
                if (eta != markerEventHandler.lastEta) {
                    val newEta =
                            if (eta != null && eta > 1) {
                                markerEventHandler.etaDisplay.updateEta(eta)
                                eta
                            } else if (eta == 0) {
                                markerEventHandler.etaDisplay.updateEta(null)
                                null
                            } else {
                                markerEventHandler.etaDisplay.updateEta(1)
                                1
                            }
                    // The shown value is stored, not the raw input, so after a null input the
                    // stored 1 differs from the next null and 1 is written again.
                    markerEventHandler.lastEta = newEta
                }
            }
            // Runs whenever the flag is on, even if the marker was not updated; inside run,
            // orderStatus and eventTracker resolve against analyticsTracker as receiver.
            analyticsTracker.run {
                val data = JSONObject()
                // Logs only while that order status is DRIVER_ASSIGNED; the ETA goes in as a
                // string, so a null ETA is sent as "null".
                if (orderStatus == OrderStatus.DRIVER_ASSIGNED) {
                    data.put("ETAValue",eta.toString())
                    data.put("CustomerID",null)
                    data.put("OrderNumber",orderNumber)
                    data.put("Timestamp",System.currentTimeMillis())
                    eventTracker.logEvent("ETA SHOWN",data,AnalyticsNoOp())
                }
            }
        }
    }

    override fun start() {
        // Draws the route and marks its state active; stop clears that flag again.
        liveTracking.mapper.drawRoute()
        liveTracking.mapper.routeState.active = true
    }

    /**
     * Stops polling but keeps the subscription reference; onStatusChanged restarts it because
     * it is unsubscribed.
     */
    override fun stop() {
        locationsSubscription?.unsubscribe()
        liveTracking.mapper.routeState.active = false
    }

    /**
     * Unlike stop, this also drops the subscription reference and destroys liveTracking.
     */
    override fun release() {
        locationsSubscription?.unsubscribe()
        locationsSubscription = null
        liveTracking.destroy()
    }
}
