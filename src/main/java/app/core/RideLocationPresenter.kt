/*
 * Resolves a pickup and a destination coordinate into named locations and hands them on through
 * `RideLocationCallbacks`. Both points are reverse-geocoded at once, and names or addresses
 * supplied to the constructor take priority over the geocoded ones. A loading card is shown before
 * resolution starts and is dismissed when it succeeds or fails. The presenter is itself a location
 * listener that treats a found location as the destination, and the nested listener treats it as
 * the pickup. Every request is added to the shared ride subscription.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Toast
import com.obvaria.app.ride.RideActivity
import com.obvaria.app.ride.api.ReverseGeocodeResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.fixedcard.FixedCard
import com.google.android.gms.maps.model.LatLng
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class RideLocationPresenter(
    val activity: RideActivity,
    private val rideAPI: RideAPI,
    val pickupLatLng: LatLng,
    val destinationLatLng: LatLng,
    val pickupName: String?,
    val pickupAddress: String?,
    val destinationName: String?,
    val destinationAddress: String?,
    private val analyticsTracker: AnalyticsTracker2,
    private val rideCompositeSubscription: CompositeSubscription,
    private val callbacks: RideLocationCallbacks
) : LocationListener2 {
    /**
     * Every listener callback, in the presenter and in the nested listener, sets this to null.
     */
    var permissionManager: LocationPermissionController? = null
    /**
     * Built in `init` from the loading layout; the location callbacks show it and
     * `resolveLocations` dismisses it on either outcome.
     */
    lateinit var card: FixedCard

    /**
     * Each `resolveLocations` call that completes ends in exactly one of these two methods.
     */
    interface RideLocationCallbacks {
        fun onRouteSelected(
            pickup: PickupLocation,
            destination: DestinationLocation
        )
        fun onSelectionCancelled()
    }

    class RoutePair(
        val pickup: PickupLocation,
        val destination: DestinationLocation
    )

    init {
        /**
         * The layout is inflated with no parent view.
         */
        card = FixedCard(activity as Activity, LayoutInflater.from(activity).inflate(com.obvaria.app.initgps.R.layout.init_gps_card_loading_location, null))
    }

    /**
     * These parameters shadow the constructor's coordinates, so the points passed here end up in
     * the result, while the supplied names and addresses still come from the constructor.
     */
    fun resolveLocations(pickupLatLng: LatLng, destinationLatLng: LatLng) {
        // `zip` emits only after both geocode calls succeed, and if either fails the error handler
        // runs once.
        rideCompositeSubscription.add(
            Single.zip(
                reverseGeocode(pickupLatLng),
                reverseGeocode(destinationLatLng),
                // Names and addresses given up front win over the reverse-geocoded ones
                Func2<ReverseGeocodeResponse, ReverseGeocodeResponse, RoutePair> { pickupRes, destRes ->
                    RoutePair(
                        if (pickupName != null && pickupAddress != null) {
                            // The supplied values are used only when both name and address are
                            // non-null. The place id always comes from the geocoder, so a supplied
                            // "Home" plus an address keeps that text but takes the geocoded
                            // `placeId`.
                            PickupLocation(pickupAddress, pickupName, pickupLatLng, pickupRes.placeId)
                        } else {
                            PickupLocation(pickupRes.address, pickupRes.name, pickupLatLng, pickupRes.placeId)
                        },
                        if (destinationName != null && destinationAddress != null) {
                            // `DestinationLocation` takes the place id before the coordinate,
                            // which is the reverse of `PickupLocation`.
                            DestinationLocation(destinationAddress, destinationName, destRes.placeId, destinationLatLng)
                        } else {
                            DestinationLocation(destRes.address, destRes.name, destRes.placeId, destinationLatLng)
                        }
                    )
                }
            ).subscribe(
                { pair ->
                    card.dismiss()
                    // The values are recorded from the resolved pair, so supplied names are stored
                    // instead of geocoded ones when both name and address were given.
                    analyticsTracker.pickupLatitude = pair.pickup.latLng.latitude
                    analyticsTracker.pickupLongitude = pair.pickup.latLng.longitude
                    analyticsTracker.pickupName = pair.pickup.name
                    analyticsTracker.destinationLatitude = pair.destination.latLng.latitude
                    analyticsTracker.destinationLongitude = pair.destination.latLng.longitude
                    analyticsTracker.destinationName = pair.destination.name
                    callbacks.onRouteSelected(pair.pickup, pair.destination)
                },
                {
                    card.dismiss()
                    // On failure a toast is shown and the selection is cancelled, but the activity
                    // is not finished here.
                    Toast.makeText(activity, activity.getString(R.string.geocoding_failed), Toast.LENGTH_LONG).show()
                    callbacks.onSelectionCancelled()
                }
            )
        )
    }

    private fun reverseGeocode(latLng: LatLng): Single<ReverseGeocodeResponse> {
        // The request runs on the IO scheduler, and results are delivered on the main thread,
        // where the card and the Toast are touched.
        return rideAPI.reverseGeocode(1, afu.plume.RegexUtil.formatLatLng(latLng), null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onLocationFound(userLocation: UserLocation) {
        // If `userLocation.location` is null, the `!!` throws after the card is already shown.
        card.show()
        // The pickup from the constructor is kept, and the device location becomes the
        // destination.
        resolveLocations(this.pickupLatLng, LatLng(userLocation.location!!.latitude, userLocation.location!!.longitude))
        this.permissionManager = null
    }

    override fun onLocationNotAvailable() {
        // When no location is available, the flow ends by closing the activity.
        Toast.makeText(this.activity, this.activity.getString(R.string.geocoding_failed), Toast.LENGTH_LONG).show()
        this.permissionManager = null
        this.activity.finish()
    }

    override fun onBackPress() {
        this.permissionManager = null
        this.activity.finish()
    }

    // Uses the user's current location as the pickup point
    class RideLocationListener(private val presenter: RideLocationPresenter) : LocationListener2 {
        /**
         * This listener does the opposite of the presenter: the device location becomes the
         * pickup, and the destination from the constructor is kept.
         */
        override fun onLocationFound(userLocation: UserLocation) {
            presenter.card.show()
            presenter.resolveLocations(LatLng(userLocation.location!!.latitude, userLocation.location!!.longitude), presenter.destinationLatLng)
            presenter.permissionManager = null
        }

        override fun onLocationNotAvailable() {
            Toast.makeText(presenter.activity, presenter.activity.getString(R.string.geocoding_failed), Toast.LENGTH_LONG).show()
            presenter.permissionManager = null
            // As in the presenter, the activity is closed after the toast.
            presenter.activity.finish()
        }

        override fun onBackPress() {
            presenter.permissionManager = null
            presenter.activity.finish()
        }
    }
}
