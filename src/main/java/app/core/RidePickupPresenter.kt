/*
 * Runs the pickup step of a ride flow: it builds a destination search card, and once the card is
 * shown it asks the ride API for an autofilled pickup and, behind a remote flag, predefined points
 * of interest, then centers the map and manages the my-location button. Both API calls run on the
 * IO scheduler and report back on the Android main thread through PickupCallbacks. Three
 * Subscription fields hold the in-flight autofill, POI and map-event work. The card's selection
 * and dismiss listeners cancel all three before they notify callbacks. Both API subscriptions are
 * also added to the shared ride CompositeSubscription, so a teardown of the ride cancels them as
 * well.
 */
package app.core

import afu.plume.RegexUtil
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.view.View
import com.obvaria.app.poisearch.SearchCard
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.analytics.LocationSource
import com.obvaria.app.ride.api.PredefinedPOIResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.core.DestinationLocation as Destination
import app.core.PickupLocation as Pickup

/**
 * selectedPickup is a plain constructor parameter, not a property; it seeds the card's start
 * location and is copied into the mutable field of the same name in init.
 */
class RidePickupPresenter(
    private val activity: Activity,
    private val rideAPI: RideAPI,
    private val requestId: Int,
    selectedPickup: Pickup?,
    private val locationSelectionMapper: MapController,
    private val userService: LanguageResolver,
    private val analyticsTracker: AnalyticsTracker2,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val fabMyLocation: FloatingActionButton,
    private val rideCompositeSubscription: CompositeSubscription,
    private val tagger: Tagger,
    private val backOrMenuButtonManager: BackOrMenuButtonManager,
    private val callbacks: PickupCallbacks
) {
    /**
     * onPickupSelected and onPredefinedPoisLoaded are called from observers that use
     * AndroidSchedulers.mainThread(), so they arrive on the main thread.
     */
    interface PickupCallbacks {
        fun onPickupSearchOpened()

        fun onDestinationSelected(destination: Destination)

        fun onLocationSearchFinished()

        fun onPredefinedPoisLoaded(response: PredefinedPOIResponse)

        fun onPickupSelected(pickup: Pickup)
    }

    /**
     * The listener lambdas read the subscription fields only when they are invoked, not while the
     * card is being built, so the fields declared below are already initialized when the lambdas
     * use them.
     */
    val searchCard: SearchCard = SearchCard(
        activity = this.activity,
        cardType = SearchCard.CardType.SNAP,
        locationType = SearchCard.LocationType.DESTINATION,
        pageSize = this.requestId,
        historyClickCallback = { destination, selectionType, position ->
            val dest = Destination(destination.address, destination.name, destination.placeId, destination.latLng)
            val locationSource = when (selectionType) {
                SearchCard.SelectionType.HISTORY -> LocationSource.PAST_USED
                SearchCard.SelectionType.SEARCH -> LocationSource.SEARCH
            }
            this@RidePickupPresenter.analyticsTracker.setDestination(locationSource, position, dest, false)
            this@RidePickupPresenter.subscriptionAutofill?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.predefinedPoiSubscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.subscriptionMapEvents?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.callbacks.onDestinationSelected(dest)
        },
        currentLocation = if (selectedPickup == null) MapPinResources.getCurrentLatLng(this.activity) else selectedPickup.latLng,
        localizedStringProvider = this.firebaseRemoteConfigService,
        searchTermChangeListener = { locationType, searchTerm, searchType ->
            when (locationType) {
                SearchCard.LocationType.PICKUP -> {
                    this@RidePickupPresenter.analyticsTracker.pickupSearchPhrase = searchTerm
                    this@RidePickupPresenter.analyticsTracker.pickupSearchType = searchType
                }

                SearchCard.LocationType.DESTINATION -> {
                    this@RidePickupPresenter.analyticsTracker.destinationSearchPhrase = searchTerm
                    this@RidePickupPresenter.analyticsTracker.destinationSearchType = searchType
                }

                else -> {}
            }
        },
        userDismissListener = {
            this@RidePickupPresenter.subscriptionAutofill?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.predefinedPoiSubscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.subscriptionMapEvents?.takeIf { !it.isUnsubscribed }?.unsubscribe()
            this@RidePickupPresenter.callbacks.onLocationSearchFinished()
        },
        maxAddressLines = 1,
        selectViaMapClickListener = {},
        customerId = this.userService.customerId,
        languageType = this.userService.supportedLanguageCode
    )
    /**
     * These fields stay null until the block passed to searchCard.show assigns them.
     */
    private var subscriptionAutofill: Subscription? = null
    private var subscriptionMapEvents: Subscription? = null
    private var predefinedPoiSubscription: Subscription? = null

    /**
     * Holds the initial pickup from the constructor until a successful autofill replaces it.
     */
    private var selectedPickup: Pickup? = null

    init {
        this.selectedPickup = selectedPickup
    }

    /**
     * The analytics event and the MENU button type are set right away; everything else is inside
     * the block handed to searchCard.show.
     */
    fun showPickupScreen() {
        this.analyticsTracker.trackHomePageLoaded()
        this.backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.MENU)
        this.searchCard.show {
            var latLng: LatLng?
            if (MapPinResources.getCurrentLatLng(this.activity) != null) {
                // Autofill is requested only when a current location is available; the location is
                // sent formatted by RegexUtil.formatLatLng, together with the location accuracy.
                latLng = MapPinResources.getCurrentLatLng(this.activity)
                this@RidePickupPresenter.subscriptionAutofill = this@RidePickupPresenter.rideAPI.autofill(
                    if (latLng != null) RegexUtil.formatLatLng(latLng) else null,
                    this@RidePickupPresenter.requestId,
                    MapPinResources.getCurrentLocationAccuracy(this@RidePickupPresenter.activity)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response ->
                        this@RidePickupPresenter.locationSelectionMapper.fetchNearbyDrivers(
                            this@RidePickupPresenter.requestId,
                            LatLng(
                                response.autofillPickupLocationResponse.latitude,
                                response.autofillPickupLocationResponse.longitude
                            )
                        )
                        // The new pickup takes its address, name, placeId and notes from
                        // autofillLocationResponse but its coordinates from
                        // autofillPickupLocationResponse, the same coordinates that were just used
                        // to fetch nearby drivers.
                        this@RidePickupPresenter.selectedPickup = Pickup(
                            response.autofillLocationResponse.address,
                            response.autofillLocationResponse.name,
                            LatLng(
                                response.autofillPickupLocationResponse.latitude,
                                response.autofillPickupLocationResponse.longitude
                            ),
                            response.autofillLocationResponse.placeId,
                            notes = response.autofillLocationResponse.notes
                        )
                        // The non-null assertion holds because the field was assigned on the line
                        // above, on the same main-thread callback.
                        this@RidePickupPresenter.callbacks.onPickupSelected(this@RidePickupPresenter.selectedPickup!!)
                        val locationSource = LocationSource.AUTO_FILL
                        // The pickup analytics fields are filled with the coordinates, the name
                        // and the AUTO_FILL source before trackFromLocationSelected sends the
                        // event.
                        this@RidePickupPresenter.analyticsTracker.pickupLatitude =
                            this@RidePickupPresenter.selectedPickup!!.latLng.latitude
                        this@RidePickupPresenter.analyticsTracker.pickupLongitude =
                            this@RidePickupPresenter.selectedPickup!!.latLng.longitude
                        this@RidePickupPresenter.analyticsTracker.pickupName =
                            this@RidePickupPresenter.selectedPickup!!.name
                        this@RidePickupPresenter.analyticsTracker.pickupLocationSource = locationSource.value
                        this@RidePickupPresenter.analyticsTracker.trackFromLocationSelected()
                    },
                    { error ->
                        val i = this@RidePickupPresenter.requestId
                        // When autofill fails, nearby drivers are still fetched: from the current
                        // location if it is known now, or else from the map camera's target.
                        var latLng = MapPinResources.getCurrentLatLng(this@RidePickupPresenter.activity)
                        if (latLng == null) {
                            latLng = this@RidePickupPresenter.locationSelectionMapper.googleMap.cameraPosition.target
                        }
                        this@RidePickupPresenter.locationSelectionMapper.fetchNearbyDrivers(i, latLng!!)
                    }
                )
                // The subscription is added to the shared composite as well as kept in the field,
                // so either path can cancel it.
                this@RidePickupPresenter.rideCompositeSubscription.add(this@RidePickupPresenter.subscriptionAutofill)
            }
            // The location is read again here. Predefined POIs are requested only if it is
            // non-null and the remote boolean read with default false is true.
            latLng = MapPinResources.getCurrentLatLng(this@RidePickupPresenter.activity)
            if (latLng != null && this@RidePickupPresenter.firebaseRemoteConfigService.provider.getBoolean(
                    "feature_predefined_pickup",
                    false
                )
            ) {
                // The response is passed through unchanged to onPredefinedPoisLoaded.
                this@RidePickupPresenter.predefinedPoiSubscription =
                    this@RidePickupPresenter.rideAPI.getPredefinedPOIs(
                        latLng!!.latitude,
                        latLng!!.longitude,
                        this@RidePickupPresenter.requestId,
                        MapPinResources.getCurrentLocationAccuracy(this@RidePickupPresenter.activity)
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                            this@RidePickupPresenter.callbacks.onPredefinedPoisLoaded(
                                response
                            )
                        },
                        { error -> })
                this@RidePickupPresenter.rideCompositeSubscription.add(this@RidePickupPresenter.predefinedPoiSubscription)
            }
            // The camera zooms to 17 on the current location if it is known, and otherwise on the
            // mapper's currentLocation.
            if (MapPinResources.getCurrentLatLng(this@RidePickupPresenter.activity) != null) {
                this@RidePickupPresenter.locationSelectionMapper.googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        MapPinResources.getCurrentLatLng(
                            this@RidePickupPresenter.activity
                        )!!, 17.0f
                    )
                )
            } else if (MapPinResources.getCurrentLatLng(this@RidePickupPresenter.activity) != null) {
                this@RidePickupPresenter.locationSelectionMapper.googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        MapPinResources.getCurrentLatLng(
                            this@RidePickupPresenter.activity
                        )!!, 17.0f
                    )
                )
            } else {
                this@RidePickupPresenter.locationSelectionMapper.googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        this@RidePickupPresenter.locationSelectionMapper.currentLocation, 17.0f
                    )
                )
            }
            // Only the bottom padding is set, to defaultMarkerMinZoom / 3 using integer division;
            // for example, 300 gives 100 and 10 gives 3.
            this@RidePickupPresenter.locationSelectionMapper.googleMap.setPadding(
                0,
                0,
                0,
                this@RidePickupPresenter.locationSelectionMapper.defaultMarkerMinZoom / 3
            )
            afu.org.checkerframework.checker.regex.RegexUtil.enableMapGestures(this@RidePickupPresenter.locationSelectionMapper.googleMap)
            // This subscription is not added to the ride composite; only the search card's
            // selection and dismiss listeners cancel it.
            this@RidePickupPresenter.subscriptionMapEvents =
                this@RidePickupPresenter.locationSelectionMapper.mapEventObservable.subscribe(object : Action1<AsphaltMap.MapEvent> {
                    override fun call(mapEvent: AsphaltMap.MapEvent) {
                        // The my-location button comes back once the map center is more than 50 m from the current location.
                        if (mapEvent is AsphaltMap.MapEvent.UserDragStarted || mapEvent is AsphaltMap.MapEvent.DevMoveStarted) {
                            // Any drag or dev move that starts hides the button, whatever the
                            // distance.
                            fabMyLocation.hide()
                        } else if ((mapEvent is AsphaltMap.MapEvent.UserDragFinished || mapEvent is AsphaltMap.MapEvent.DevMoveFinished) && MapPinResources.getCurrentLatLng(
                                activity
                            ) != null && RegexUtil.latLngToLocation(
                                locationSelectionMapper.googleMap.cameraPosition.target
                            ).distanceTo(RegexUtil.latLngToLocation(MapPinResources.getCurrentLatLng(activity)!!)) > 50.0f
                        ) {
                            fabMyLocation.show()
                        }
                    }
                })
            // The click handler reads the current location again at click time; it can be null
            // then, and the click does nothing.
            this@RidePickupPresenter.fabMyLocation.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    val latLng = MapPinResources.getCurrentLatLng(this@RidePickupPresenter.activity) ?: return
                    // Uses the same zoom level of 17 as the initial camera move.
                    this@RidePickupPresenter.locationSelectionMapper.googleMap
                        .animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f))
                }
            })
        }
    }
}
