/*
 * Drives destination picking on the home map: a snapping search card for the destination, the
 * camera, nearby drivers and the my-location button. start() shows the card and, once it is up,
 * positions the map and subscribes to map events. Those events hide the button while the map moves
 * and show it after a move ends farther than THRESHOLD_FAB_MY_LOCATION from a known user location.
 * Picking a place, choosing select-via-map or backing out of the card each unsubscribe from map
 * events before handing control to Callbacks. Back presses close a showing network or server error
 * dialog before they reach the card.
 */
package com.obvaria.app.kilatrewrite.home_flow

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.view.View
import app.core.LocalizedStringProvider
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.extensions.toLocation
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem
import com.obvaria.app.kilatrewrite.search_flow.HeaderType
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem
import com.obvaria.app.kilatrewrite.search_flow.SearchCard
import com.obvaria.app.kilatrewrite.search_flow.SearchCard.CardType
import com.obvaria.app.kilatrewrite.search_flow.SearchCard.LocationType
import com.obvaria.app.kilatrewrite.search_flow.SearchCard.SelectionType
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.map.AsphaltMap.MapEvent
import com.obvaria.asphalt.utils.DebounceClickListener
import rx.subscriptions.CompositeSubscription
import rx.Subscription
import rx.functions.Action1

class HomeFlow(
    activity: Activity,
    rideAPI: RideAPI,
    sendAPI: SendAPI,
    private val locator: Locator,
    private val receiver: Receiver?,
    sender: Sender?,
    private val locationSelectionMapper: LocationSelectionMapper,
    customerId: String,
    firebaseRemoteConfigService: LocalizedStringProvider,
    private val fabMyLocation: FloatingActionButton,
    private val analyticsTracker: AnalyticsTracker,
    poiStateManager: PoiStateManager,
    private val callbacks: Callbacks
) {
    /**
     * Search results are centred on the sender's position when a sender exists, else on the
     * locator's fix, which may be null; typed search terms are ignored here.
     */
    private val searchCard: SearchCard = SearchCard(
        activity = activity,
        cardType = CardType.SNAP,
        locationType = LocationType.DESTINATION,
        rideAPI = rideAPI,
        sendAPI = sendAPI,
        serviceType = MAP_ZOOM_LEVEL,
        customerId = customerId,
        currentLocation = sender?.latLng ?: locator.userLocation,
        rideCompositeSubscription = CompositeSubscription(),
        firebaseRemoteConfigService = firebaseRemoteConfigService,
        searchTermChangeListener = { locationType, searchTerm, searchType -> },
        destinationSelectedListener = { poiData, selectionType, position ->
            var receiverData = when (poiData.headerType) {
                // Because this when is used as a value it must cover every HeaderType, so POI and
                // FAVORITE are the only cases; each cast throws ClassCastException if the item's
                // class does not match its header.
                HeaderType.POI -> {
                    val poiItem = poiData.poiItem as HistoryItem
                    Receiver(poiItem)
                }
                HeaderType.FAVORITE -> {
                    val favoriteItem = poiData.poiItem as FavoriteItem
                    Receiver(favoriteItem)
                }
            }

            //If package in received package bundle, it should be retained
            receiver?.let {
                // Only package details and addSelfSelected carry over from the existing receiver;
                // name, location and address come from the newly chosen item.
                receiverData = receiverData.copy(packageDetails = it.packageDetails, addSelfSelected = it.addSelfSelected)
            }
            when (selectionType) {
                SelectionType.SEARCH -> {
                    analyticsTracker.onDestinationSearchItemSelected(position, receiverData.name, receiverData.latLng)
                }
                SelectionType.HISTORY -> {
                    // A missing address is sent to analytics as an empty string, while search
                    // selections report no address at all.
                    analyticsTracker.onDestinationHistoryItemSelected(position, receiverData.name,
                        receiverData.latLng, receiverData.addressDetails ?: "")
                }
                SelectionType.FAVORITE -> {
                    analyticsTracker.onDestinationFavoriteItemSelected(position, receiverData.name,
                        receiverData.latLng, receiverData.addressDetails ?: "")
                }
            }
            unsubscribeFromMapEvents()
            callbacks.onDestinationSelected(receiverData)
        },
        selectViaMapClickListener = {
            unsubscribeFromMapEvents()
            callbacks.onDestinationSelectViaMapClicked()
        },
        analyticsTracker = analyticsTracker,
        poiStateManager = poiStateManager
    )

    /**
     * Set by subscribeToMapEvents and stopped before any callback that leaves this flow.
     */
    private var mapEventSubscription : Subscription? = null

    private var serverErrorDialog : SingleActionDialogCard? = null
    private var networkErrorDialog: SingleActionDialogCard? = null

    fun start() {
        // Map setup runs only after the card has finished showing, so padding and camera moves
        // apply to the final layout.
        searchCard.show {
            showNearbyDrivers()
            moveMapToPrioritizedLocation()
            locationSelectionMapper.setDefaultPadding()
            locationSelectionMapper.enableMapInteractions()
            subscribeToMapEvents()
            setFabMyLocationClickListener()
        }
    }

    private fun showNearbyDrivers() {
        locationSelectionMapper.apply {
            // Drivers are fetched at zoom 14 around the user's fix, or around the map's current
            // centre when no fix exists.
            showNearbyDrivers(MAP_ZOOM_LEVEL, locator.userLocation ?: mapLocation)
        }
    }

    private fun setFabMyLocationClickListener() {
        fabMyLocation.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                locationSelectionMapper.apply {
                    // Needs a known user location; the event handler below shows this button only
                    // when one exists.
                    zoomAndAnimateTo(16f, locator.userLocation!!)
                }
            }
        })
    }

    private fun subscribeToMapEvents() {
        mapEventSubscription = locationSelectionMapper.mapEventObservable
            .subscribe(object : Action1<MapEvent> {
                override fun call(mapEvent: MapEvent?) {
                    // Null and any other event types fall through without effect.
                    when (mapEvent) {
                        is MapEvent.DevMoveStarted, is MapEvent.UserDragStarted -> {
                            fabMyLocation.hide()
                        }
                        is MapEvent.DevMoveFinished, is MapEvent.UserDragFinished -> {
                            // The null check must come first, since isMapFarEnoughFromUserLocation
                            // dereferences the user location with !!.
                            if (
                                locator.userLocation != null &&
                                isMapFarEnoughFromUserLocation()
                            ) {
                                fabMyLocation.show()
                            }
                        }
                    }
                }
            })
    }

    private fun isMapFarEnoughFromUserLocation(): Boolean{
        val mapLocation = locationSelectionMapper.mapLocation.toLocation()
        val userLocation = locator.userLocation!!.toLocation()
        // Example: a map centre 30 from the user gives 30 > 50 false and the button stays hidden;
        // 80 gives true and it is shown.
        return mapLocation.distanceTo(userLocation) > THRESHOLD_FAB_MY_LOCATION
    }

    fun onBackPress() {
        // Each dialog check returns after dismissing, so one press closes one dialog, and the
        // network dialog is handled before the server one.
        networkErrorDialog?.takeIf { it.isShowing() }?.run {
            dismiss()
            return
        }

        serverErrorDialog?.takeIf { it.isShowing() }?.run {
            dismiss()
            return
        }

        // When the card runs this block, map events stop before the owner learns of the back
        // press.
        searchCard.collapseOrDismiss {
            unsubscribeFromMapEvents()
            callbacks.onBackPressed()
        }
    }

    private fun moveMapToPrioritizedLocation() {
        // Camera zoom 16 is closer than the zoom 14 used for nearby drivers; with no fix the
        // mapper's fallback location is used.
        if (locator.userLocation != null) {
            locationSelectionMapper.zoomAndAnimateTo(16f, locator.userLocation!!)
        } else {
            locationSelectionMapper.apply {
                zoomAndAnimateTo(16f, fallbackLocationWhenNoLocationFound)
            }
        }
    }

    private fun unsubscribeFromMapEvents() {
        // The reference is never cleared, so the isUnsubscribed check makes repeat calls harmless,
        // and the null check covers calls made before the card finished showing.
        if (mapEventSubscription != null && !mapEventSubscription!!.isUnsubscribed) {
            mapEventSubscription!!.unsubscribe()
        }
    }

    interface Callbacks {
        fun onDestinationSelected(receiver: Receiver)
        fun onBackPressed()
        fun onDestinationSelectViaMapClicked()
    }

    companion object {
        private const val MAP_ZOOM_LEVEL = 14
        private const val THRESHOLD_FAB_MY_LOCATION = 50
    }
}
