package com.obvaria.app.ride.select_via_map_flow

import afu.plume.RegexUtil
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.core.AnalyticsTracker2
import app.core.DestinationLocation
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import app.core.MapController
import app.core.PickupLocation
import app.core.PickupMarkerClickListener
import app.core.RideMapManager
import rx.schedulers.Schedulers
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.api.PredefinedPOIResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.model.LatLng
import com.obrivia.app.R
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Lets the user pick a pickup or a destination by moving the map under the pin: every drag that
 * ends is reverse-geocoded, and the confirm button hands the last resolved place to [callbacks].
 * Back cancels the selection.
 */
class SelectViaMapFlow(
    private val activity: Activity,
    val type: Type,
    private val rideApi: RideAPI,
    private val nearbyPlacesMapper: PickupMarkerClickListener,
    private val ppoiMapper: RideMapManager,
    private val selectionMapper: MapController,
    private val serviceType: Int,
    private val userService: LanguageResolver,
    private val myLocationButton: FloatingActionButton,
    private val analyticsTracker: AnalyticsTracker2,
    private val subscriptions: CompositeSubscription,
    private val remoteConfig: LocalizedStringProvider,
    private val backOrMenuButtonManager: BackOrMenuButtonManager,
    private val callbacks: Callbacks2
) {

    /** For the edit-destination screen: it only learns that a place was chosen or that back was pressed. */
    constructor(activity: Activity, type: Type, rideApi: RideAPI, nearbyPlacesMapper: PickupMarkerClickListener,
                ppoiMapper: RideMapManager, selectionMapper: MapController, serviceType: Int,
                userService: LanguageResolver, myLocationButton: FloatingActionButton,
                analyticsTracker: AnalyticsTracker2, isEdit: Boolean, subscriptions: CompositeSubscription,
                remoteConfig: LocalizedStringProvider, backOrMenuButtonManager: BackOrMenuButtonManager,
                callbacks: Callbacks) : this(activity, type, rideApi, nearbyPlacesMapper, ppoiMapper, selectionMapper,
        serviceType, userService, myLocationButton, analyticsTracker, subscriptions, remoteConfig,
        backOrMenuButtonManager, object : Callbacks2 {
            override fun onPickupConfirmed(pickup: PickupLocation) = callbacks.onDestinationSelected()
            override fun onDestinationConfirmed(destination: DestinationLocation) = callbacks.onDestinationSelected()
            override fun onSelectViaMapCancelled() = callbacks.onBackPressed()
        })

    /** For the fare screen, which hears of the confirmed place or of a cancel through a [Listener]. */
    constructor(activity: Activity, type: Type, rideApi: RideAPI, nearbyPlacesMapper: PickupMarkerClickListener,
                ppoiMapper: RideMapManager, selectionMapper: MapController, serviceType: Int,
                userService: LanguageResolver, myLocationButton: FloatingActionButton,
                analyticsTracker: AnalyticsTracker2, subscriptions: CompositeSubscription,
                remoteConfig: LocalizedStringProvider, backOrMenuButtonManager: BackOrMenuButtonManager,
                listener: Listener) : this(activity, type, rideApi, nearbyPlacesMapper, ppoiMapper, selectionMapper,
        serviceType, userService, myLocationButton, analyticsTracker, subscriptions, remoteConfig,
        backOrMenuButtonManager, object : Callbacks2 {
            override fun onPickupConfirmed(pickup: PickupLocation) = listener.pickupConfirmed(pickup)
            override fun onDestinationConfirmed(destination: DestinationLocation) = listener.destinationConfirmed(destination)
            override fun onSelectViaMapCancelled() = listener.cancelled()
        })

    enum class Type { PICKUP, DESTINATION }

    interface Callbacks {
        fun onDestinationSelected()
        fun onBackPressed()
    }

    interface Callbacks2 {
        fun onPickupConfirmed(pickup: PickupLocation)
        fun onDestinationConfirmed(destination: DestinationLocation)
        fun onSelectViaMapCancelled()
    }

    interface Listener {
        fun destinationConfirmed(destination: DestinationLocation)
        fun pickupConfirmed(pickup: PickupLocation)
        fun cancelled()
    }

    /** Where the pin starts. */
    abstract class MapLocation

    /** What opened the flow: a place already chosen elsewhere, or the predefined pickup points. */
    sealed class SelectionTrigger : MapLocation() {
        class LocationSelected(val latLng: LatLng, val name: String, val address: String,
                               val placeId: String?, val notes: String?) : SelectionTrigger()

        class PredefinedPoiSelected(val response: PredefinedPOIResponse?) : SelectionTrigger()
    }

    sealed class Location : MapLocation() {
        class Known(val latLng: LatLng, val name: String, val address: String, val placeId: String?,
                    val notes: String?) : Location()
    }

    private class Selection(val latLng: LatLng, val name: String, val address: String, val placeId: String?,
                            val notes: String?)

    private val view = LayoutInflater.from(activity).inflate(R.layout.ride_select_via_map_card, null)
    private val card = FixedCard(activity, view)
    private val addressView: TextView = view.findViewById(R.id.ride_select_via_map_address)
    private val confirmButton: Button = view.findViewById(R.id.ride_select_via_map_confirm)
    private var selection: Selection? = null
    private var mapEvents: Subscription? = null
    private var geocoding: Subscription? = null

    init {
        view.findViewById<TextView>(R.id.ride_select_via_map_title).setText(
            if (type == Type.PICKUP) R.string.ride_select_via_map_pickup_title
            else R.string.ride_select_via_map_destination_title)
        confirmButton.setOnClickListener { confirm() }
    }

    fun setTrigger(trigger: SelectionTrigger) = selectLocation(trigger)

    fun show(location: MapLocation) = selectLocation(location)

    /** Shows the card with the pin at [anchor]; a trigger without a place starts at the map's location. */
    fun selectLocation(anchor: MapLocation) {
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        card.show()
        mapEvents = selectionMapper.mapEventObservable.subscribe({ event ->
            when (event) {
                is AsphaltMap.MapEvent.UserDragStarted -> onMoving()
                is AsphaltMap.MapEvent.UserDragFinished -> resolve(event.latLng)
            }
        }, { })
        subscriptions.add(mapEvents)
        when (anchor) {
            is SelectionTrigger.LocationSelected ->
                select(Selection(anchor.latLng, anchor.name, anchor.address, anchor.placeId, anchor.notes))
            is Location.Known ->
                select(Selection(anchor.latLng, anchor.name, anchor.address, anchor.placeId, anchor.notes))
            else -> {
                val point = (anchor as? SelectionTrigger.PredefinedPoiSelected)?.response?.pickUpPoints?.firstOrNull()
                val coordinates = point?.coordinates
                val latLng = if (coordinates != null) LatLng(coordinates.latitude, coordinates.longitude)
                             else selectionMapper.currentLocation
                selectionMapper.zoomAndAnimateTo(latLng)
                resolve(latLng)
            }
        }
    }

    private fun select(place: Selection) {
        selection = place
        selectionMapper.zoomAndAnimateTo(place.latLng)
        selectionMapper.updateMarker(AsphaltMarker.State.DROPPED, null)
        addressView.text = place.name
        confirmButton.isEnabled = true
    }

    private fun onMoving() {
        geocoding?.let { subscriptions.remove(it) }
        selection = null
        confirmButton.isEnabled = false
    }

    private fun resolve(latLng: LatLng) {
        onMoving()
        geocoding = rideApi.reverseGeocode(serviceType, RegexUtil.formatLatLng(latLng), null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                select(Selection(latLng, response.name ?: "", response.address ?: "", response.placeId, null))
            }, {
                addressView.setText(R.string.ride_select_via_map_error)
            })
        subscriptions.add(geocoding)
    }

    private fun close(then: () -> Unit) {
        mapEvents?.unsubscribe()
        geocoding?.unsubscribe()
        card.dismiss { then() }
    }

    private fun confirm() {
        val place = selection ?: return
        close {
            if (type == Type.PICKUP) {
                callbacks.onPickupConfirmed(PickupLocation(place.address, place.name, place.latLng, place.placeId,
                    notes = place.notes))
            } else {
                callbacks.onDestinationConfirmed(DestinationLocation(place.address, place.name, place.placeId,
                    place.latLng))
            }
        }
    }

    fun onBackPress() {
        close {
            selectionMapper.fadeOutMarker()
            callbacks.onSelectViaMapCancelled()
        }
    }
}
