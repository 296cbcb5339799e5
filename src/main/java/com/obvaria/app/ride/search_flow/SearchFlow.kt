/*
 * Wraps a dismissible search card set up for either a pickup or a destination, and turns the
 * card's events into analytics updates and calls on the supplied SearchCallbacks. When a place is
 * chosen, it is copied into a PickupLocation or DestinationLocation. Its selection source and list
 * index are recorded on the tracker, and then the matching callback fires. Search-term edits only
 * update tracker fields, choosing to select via the map reports a Type change, and both user
 * dismissal and onBackPress end in onBack.
 */
package com.obvaria.app.ride.search_flow

import android.app.Activity
import app.core.AnalyticsTracker2
import app.core.BookingTypes
import app.core.PickupLocation
import app.core.DestinationLocation
import app.core.RemoteConfigService
import app.core.LanguageResolver
import com.obvaria.app.poisearch.SearchCard
import com.obvaria.app.ride.analytics.LocationSource
import com.google.android.gms.maps.model.LatLng

/**
 * Only cardIndex, analyticsEnabled and callbacks become properties; the other arguments are used
 * while building searchCard or are captured by its listeners.
 */
class SearchFlow(activity: Activity,
                 type: Type,
                 private val cardIndex: Int,
                 userService: LanguageResolver,
                 initialQuery: String?,
                 latLng: LatLng?,
                 analyticsTracker: AnalyticsTracker2,
                 firebaseRemoteConfigService: RemoteConfigService,
                 private val analyticsEnabled: Boolean,
                 private val callbacks: SearchCallbacks) {

    /**
     * Built eagerly at construction, and the given Type maps one-to-one onto the card's
     * LocationType, so a PICKUP flow always opens a PICKUP card.
     */
    val searchCard = SearchCard(
            activity,
            SearchCard.CardType.DISMISSIBLE,
            when(type) {
                Type.PICKUP -> SearchCard.LocationType.PICKUP
                Type.DESTINATION -> SearchCard.LocationType.DESTINATION
            },
            cardIndex,
            initialQuery,
            poiClickCallback = { pickup, locationSelectionType, index ->
                val planLatLng = PickupLocation(address = pickup.address, name = pickup.name, latLng = pickup.latLng, placeId = pickup.placeId, notes = pickup.notes)
                val source = when (locationSelectionType) {
                    // HISTORY is reported as PAST_USED and SEARCH as SEARCH. Source, rank,
                    // coordinates and name are all set on the tracker before
                    // trackFromLocationSelected is called, and only after that is onPickupSelected
                    // invoked.
                    SearchCard.SelectionType.HISTORY -> LocationSource.PAST_USED
                    SearchCard.SelectionType.SEARCH -> LocationSource.SEARCH
                }
                analyticsTracker.pickupLocationSource = source.value
                analyticsTracker.rank = index
                analyticsTracker.pickupLatitude = planLatLng.latLng.latitude
                analyticsTracker.pickupLongitude = planLatLng.latLng.longitude
                analyticsTracker.pickupName = planLatLng.name
                analyticsTracker.trackFromLocationSelected()
                    callbacks.onPickupSelected(planLatLng)
            },
            historyClickCallback = { dest, locationSelectionType, index ->
                val destLatLng = DestinationLocation(address = dest.address, name = dest.name, placeId = dest.placeId, latLng = dest.latLng)

                val source = when (locationSelectionType) {
                    // Uses the same source mapping as the pickup path, but hands source, index and
                    // location to setDestination together with analyticsEnabled, which is false
                    // whenever the shorter constructor was used.
                    SearchCard.SelectionType.HISTORY -> LocationSource.PAST_USED
                    SearchCard.SelectionType.SEARCH -> LocationSource.SEARCH
                }
                analyticsTracker.setDestination(source, index, destLatLng, analyticsEnabled)
                callbacks.onDestinationSelected(destLatLng)
            },
            currentLocation = latLng,
            localizedStringProvider = firebaseRemoteConfigService.firebaseConfig,
            userDismissListener = { callbacks.onBack() },
            searchTermChangeListener = { lType, searchTerm, searchType ->
                when (lType) {
                    // Edits only store the latest phrase and search type on the tracker for the
                    // matching side; no event is tracked here and no callback runs.
                    SearchCard.LocationType.PICKUP -> {
                        analyticsTracker.pickupSearchPhrase = searchTerm
                        analyticsTracker.pickupSearchType = searchType
                    }
                    SearchCard.LocationType.DESTINATION -> {
                        analyticsTracker.destinationSearchPhrase = searchTerm
                        analyticsTracker.destinationSearchType = searchType
                    }
                }
            },
            selectViaMapClickListener = {
                callbacks.onTypeChanged(when(it) {
                    // Maps the card's LocationType back to this class's Type, so selecting via the
                    // map on a DESTINATION card yields onTypeChanged(Type.DESTINATION).
                    SearchCard.LocationType.PICKUP -> Type.PICKUP
                    SearchCard.LocationType.DESTINATION -> Type.DESTINATION
                })
            },
            customerId = userService.customerId,
            languageType = userService.supportedLanguageCode
    )

    /**
     * Convenience constructor that fixes analyticsEnabled to false, so every destination pick
     * passes false to setDestination.
     */
    constructor(activity: Activity,
                type: SearchFlow.Type,
                cardIndex: Int,
                userService: LanguageResolver,
        initialQuery: String?, latLng: LatLng?, analyticsTracker: AnalyticsTracker2, remoteConfigService: RemoteConfigService, callbacks: SearchCallbacks)
            : this(activity, type, cardIndex, userService, initialQuery, latLng, analyticsTracker, remoteConfigService, false, callbacks)

    /** Back while searching closes the card as a user dismissal would, then reports onBack. */
    fun onBackPress() = searchCard.collapseOrDismiss { callbacks.onBack() }

    enum class Type {
        PICKUP, DESTINATION
    }

    /**
     * Implemented by the host; each selection listener above calls exactly one of these, and both
     * dismissal paths call onBack.
     */
    interface SearchCallbacks {
        fun onPickupSelected(pickup: PickupLocation)

        fun onDestinationSelected(destination: DestinationLocation)

        fun onTypeChanged(type: Type)

        fun onBack()
    }
}
