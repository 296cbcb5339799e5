/*
 * Runs a location search for either the pickup or the destination by wrapping one dismissible
 * SearchCard and translating its events for the caller. The constructor builds the card with
 * listeners that map the card's location types back to Type, turn a chosen result into a Sender or
 * Receiver, log the search or selection to AnalyticsTracker and then notify Callbacks. Nothing is
 * displayed until start() is called, and onBackPress() forwards the back key to the card.
 * Dismissal reaches Callbacks through two paths: the card's own dismiss listener and the lambda
 * passed on back press.
 */
package com.obvaria.app.kilatrewrite.search_flow

import android.app.Activity
import rx.subscriptions.CompositeSubscription
import app.core.LocalizedStringProvider
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.google.android.gms.maps.model.LatLng

class SearchFlow(
    activity: Activity,
    type: Type,
    rideAPI: RideAPI,
    sendAPI: SendAPI,
    serviceType: Int,
    customerId: String,
    searchText: String?,
    lng: LatLng?,
    firebaseRemoteConfigService: LocalizedStringProvider,
    analyticsTracker: AnalyticsTracker,
    poiStateManager: PoiStateManager,
    callbacks: Callbacks
) {

    /**
     * Mirrors SearchCard.LocationType and is mapped both ways inside the card setup, so adding a
     * value means extending both exhaustive when expressions.
     */
    enum class Type {
        PICKUP,
        DESTINATION
    }

    private val searchCard: SearchCard

    private val serviceType: Int
    private val analyticsTracker: AnalyticsTracker
    private val callbacks: Callbacks

    /**
     * Fields are assigned before the card is built because the card arguments read
     * this.serviceType and this.analyticsTracker.
     */
    init {
        this.serviceType = serviceType
        this.analyticsTracker = analyticsTracker
        this.callbacks = callbacks
        // Each flow gives its card a new CompositeSubscription, so card subscriptions are not
        // shared between flows.
        searchCard = SearchCard(
            activity = activity,
            cardType = SearchCard.CardType.DISMISSIBLE,
            locationType = when (type) {
                SearchFlow.Type.PICKUP -> SearchCard.LocationType.PICKUP
                SearchFlow.Type.DESTINATION -> SearchCard.LocationType.DESTINATION
            },
            rideAPI = rideAPI,
            sendAPI = sendAPI,
            serviceType = this.serviceType,
            customerId = customerId,
            currentLocation = lng,
            rideCompositeSubscription = CompositeSubscription(),
            firebaseRemoteConfigService = firebaseRemoteConfigService,
            userDismissListener = {
                callbacks.onSearchCardDismissed()
            },
            searchTermChangeListener = { locationType, searchTerm, searchType ->
                when (locationType) {
                    SearchCard.LocationType.PICKUP -> this.analyticsTracker.onPickupSearched(searchTerm, searchType)
                    SearchCard.LocationType.DESTINATION -> this.analyticsTracker.onDestinationSearched(searchTerm, searchType)
                }
            },
            selectViaMapClickListener = {
                callbacks.onSelectViaMapClicked(
                    when (it) {
                        SearchCard.LocationType.PICKUP -> Type.PICKUP
                        SearchCard.LocationType.DESTINATION -> Type.DESTINATION
                    }
                )
            },
            poiStateManager = poiStateManager,
            analyticsTracker = this.analyticsTracker,
            pickupSelectedListener = { searchResult, selectionType, index ->
                val sender = when (searchResult.headerType) {
                    // The casts require a POI result to carry a HistoryItem and a FAVORITE result
                    // a FavoriteItem; any other item type throws ClassCastException.
                    HeaderType.POI -> Sender(searchResult.poiItem as HistoryItem)
                    HeaderType.FAVORITE -> Sender(searchResult.poiItem as FavoriteItem)
                }
                when (selectionType) {
                    // History and favorite events log the address details, with null replaced by
                    // an empty string, while search events omit them.
                    SearchCard.SelectionType.HISTORY -> this.analyticsTracker.onPickupHistoryItemSelected(index, sender.name, sender.latLng, sender.addressDetails ?: "")
                    SearchCard.SelectionType.SEARCH -> this.analyticsTracker.onPickupSearchItemSelected(index, sender.name, sender.latLng)
                    SearchCard.SelectionType.FAVORITE -> this.analyticsTracker.onPickupFavoriteItemSelected(index, sender.name, sender.latLng, sender.addressDetails ?: "")
                }
                callbacks.onPickupItemSelected(sender)
            },
            destinationSelectedListener = { searchResult, selectionType, index ->
                val receiver = when (searchResult.headerType) {
                    // Same cast rule as for pickup: POI needs a HistoryItem and FAVORITE a
                    // FavoriteItem.
                    HeaderType.POI -> Receiver(searchResult.poiItem as HistoryItem)
                    HeaderType.FAVORITE -> Receiver(searchResult.poiItem as FavoriteItem)
                }
                when (selectionType) {
                    SearchCard.SelectionType.HISTORY -> this.analyticsTracker.onDestinationHistoryItemSelected(index, receiver.name, receiver.latLng, receiver.addressDetails ?: "")
                    SearchCard.SelectionType.SEARCH -> this.analyticsTracker.onDestinationSearchItemSelected(index, receiver.name, receiver.latLng)
                    SearchCard.SelectionType.FAVORITE -> this.analyticsTracker.onDestinationFavoriteItemSelected(index, receiver.name, receiver.latLng, receiver.addressDetails ?: "")

                }
                callbacks.onDestinationItemSelected(receiver)
            },
            prefilledSearchTerm = searchText
        )
    }

    /**
     * Must be called after construction; building the flow alone does not display the card.
     */
    internal fun start() {
        searchCard.show()
    }

    internal fun onBackPress() {
        // The card decides whether to collapse or dismiss; only the passed lambda reports
        // dismissal to the caller.
        searchCard.collapseOrDismiss {
            callbacks.onSearchCardDismissed()
        }
    }

    /**
     * onSearchCardDismissed can fire from a user dismissal of the card or from the back press
     * path, so implementations should handle both.
     */
    interface Callbacks {
        fun onSearchCardDismissed()
        fun onPickupItemSelected(sender: Sender)
        fun onDestinationItemSelected(receiver: Receiver)
        fun onSelectViaMapClicked(type: Type)
    }

}
