/*
 * Coordinates choosing a pickup and a destination for a send by running one sub-flow at a time: a
 * HomeFlow or a reverse-geocode flow. The reverse-geocode flow comes in two forms, picked by a
 * remote config check on each launch. start chooses the first sub-flow from the Flow value. Each
 * sub-flow reports back through an anonymous callback object, which clears its own field, updates
 * the cached sender or receiver, notifies the outer Callbacks and launches the next step. The
 * forward chain runs home, then the destination reverse geocode, then the pickup reverse geocode,
 * and back presses walk it in reverse.
 */
package com.obvaria.app.kilatrewrite.home_flow

import android.net.Uri
import android.support.design.widget.FloatingActionButton
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.SendActivity
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ContactSelector
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ManualContactSelector
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ReverseGeocodeFlow
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Callbacks as ReverseGeocodeCallbacks
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.InitiatedBy
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.ReverseGeocodeFlowContract
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.ReverseGeocodeFlowV2
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.isNewContactDesignEnabled
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager

class LocationSelectionFlow(private val activity: SendActivity,
                            private val customerId: String,
                            private val rideAPI: RideAPI,
                            private val sendAPI: SendAPI,
                            private val locationSelectionMapper: LocationSelectionMapper,
                            private val locator: Locator,
                            private val userService: LanguageResolver,
                            private var sender: Sender?,
                            private var receiver: Receiver?,
                            private val fabMyLocation: FloatingActionButton,
                            private val firebaseRemoteConfigService: LocalizedStringProvider,
                            private val analyticsTracker: AnalyticsTracker,
                            private val poiStateManager: PoiStateManager,
                            private val callbacks: Callbacks) {

    /**
     * The non-null field marks the active sub-flow, which receives back presses; each sub-flow
     * callback nulls its field before handing off.
     */
    private var homeFlow: HomeFlow? = null
    private var reverseGeocodeFlow: ReverseGeocodeFlowContract? = null

    /**
     * The blue dot and map interactions are turned on before any sub-flow starts, so every entry
     * point begins with a usable map.
     */
    internal fun start(flowToLaunch: Flow) {
        locationSelectionMapper.apply {
            enableBlueDot(activity)
            enableMapInteractions()
        }

        when (flowToLaunch) {
            Flow.HOME -> launchHomeFlow()
            // This entry point requires receiver to be set already, because the pickup launch
            // dereferences it with !!.
            Flow.PICKUP_DETAILS -> launchReverseGeocodeFlowToGetPickup()
            Flow.DELIVERY_DETAILS -> launchReverseGeocodeFlowToGetDestination()
        }
    }

    /**
     * The reverse-geocode flow takes priority over the home flow; when neither is active, the
     * whole selection flow is finished.
     */
    internal fun onBackPress() {
        when {
            reverseGeocodeFlow != null -> reverseGeocodeFlow?.onBackPress()
            homeFlow != null -> homeFlow?.onBackPress()
            else -> callbacks.finishLocationSelectionFlow()
        }
    }

    /**
     * A picked contact is only forwarded to an active reverse-geocode flow and is dropped
     * otherwise.
     */
    fun onContactSelected(uri: Uri?) {
        reverseGeocodeFlow?.onContactSelected(uri)
    }

    /**
     * The new HomeFlow gets the current cached sender and receiver, so returning here after a back
     * press keeps earlier choices.
     */
    private fun launchHomeFlow() {
        val flow = HomeFlow(activity =  activity, rideAPI =  rideAPI, sendAPI = sendAPI,
                            locator = locator, receiver = receiver, sender = sender,
                            locationSelectionMapper = locationSelectionMapper, customerId = customerId,
                    firebaseRemoteConfigService = firebaseRemoteConfigService,
                    fabMyLocation = fabMyLocation, analyticsTracker = analyticsTracker,
                    poiStateManager = poiStateManager, callbacks =  object : HomeFlow.Callbacks {
            override fun onBackPressed() {
                homeFlow = null
                callbacks.finishLocationSelectionFlow()
            }

            override fun onDestinationSelectViaMapClicked() {
                homeFlow = null
                launchReverseGeocodeFlowToGetDestination()
            }

            // The receiver is cached before the destination step is launched, so InitiatedBy.HOME
            // carries the receiver just chosen.
            override fun onDestinationSelected(receiver: Receiver) {
                homeFlow = null
                this@LocationSelectionFlow.receiver = receiver
                callbacks.onDestinationSelected(receiver)
                launchReverseGeocodeFlowToGetDestination()
            }
        })
        flow.start()
        // The home flow is recorded only after start() returns.
        homeFlow = flow
    }

    /**
     * The pickup step is told that the destination is confirmed and is given the current sender,
     * which may be null, together with the receiver.
     */
    private fun launchReverseGeocodeFlowToGetPickup() =
            launchReverseGeocodeFlow(Type.PICKUP, getCallbacksForPickup(), InitiatedBy.DESTINATION_CONFIRMED(sender, receiver!!))

    private fun launchReverseGeocodeFlowToGetDestination() =
            launchReverseGeocodeFlow(Type.DESTINATION, getCallbacksForDestination(), InitiatedBy.HOME(receiver))

    /**
     * Both flow versions share the same constructor dependencies, except that the older one also
     * needs contact selectors built for the same type.
     */
    private fun launchReverseGeocodeFlow(type: Type, callbacks: ReverseGeocodeCallbacks, initiatedBy: InitiatedBy) {
        if (isNewContactDesignEnabled(firebaseRemoteConfigService)) {
            reverseGeocodeFlow = ReverseGeocodeFlowV2(activity = activity, type = type,
                    rideAPI = rideAPI, sendAPI = sendAPI, locationSelectionMapper = locationSelectionMapper,
                    locator = locator, userService = userService, fabMyLocation = fabMyLocation,
                    firebaseRemoteConfigService = firebaseRemoteConfigService, analyticsTracker = analyticsTracker,
                    poiStateManager = poiStateManager, callbacks = callbacks)
        } else {
            val contactSelector = ContactSelector(activity, type, userService, analyticsTracker)
            val manualContactSelector = ManualContactSelector(activity, type, analyticsTracker)
            reverseGeocodeFlow = ReverseGeocodeFlow(activity = activity, type = type,
                    rideAPI = rideAPI, sendAPI = sendAPI,
                    locationSelectionMapper = locationSelectionMapper, locator = locator, userService = userService,
                    fabMyLocation = fabMyLocation, contactSelector = contactSelector,
                    manualContactSelector = manualContactSelector,
                    firebaseRemoteConfigService = firebaseRemoteConfigService, analyticsTracker = analyticsTracker,
                    poiStateManager = poiStateManager, callbacks = callbacks)
        }

        // The safe call only skips start when neither branch assigned a flow; both branches above
        // assign one.
        reverseGeocodeFlow?.start(initiatedBy)
    }

    /**
     * Callbacks for the pickup step, where a destination confirmation is invalid and throws.
     */
    private fun getCallbacksForPickup(): ReverseGeocodeCallbacks = object: ReverseGeocodeCallbacks {
        override fun onDestinationConfirmed(receiver: Receiver) {
            throw IllegalAccessException("Cannot confirm receiver when launched for sender")
        }

        // This is the end of the chain, and no sub-flow is launched here. With both fields null, a
        // later back press goes straight to finishLocationSelectionFlow.
        override fun onPickupConfirmed(sender: Sender) {
            reverseGeocodeFlow = null
            this@LocationSelectionFlow.sender = sender
            callbacks.onPickupSelectedAndDestinationAvailable(sender)
        }

        override fun onFavoriteAdded(favorite: String?, type: Type) {
            favoriteAdded(favorite, type)
            callbacks.onFavoriteAdded(favorite, type)
        }

        // Going back from pickup reopens the destination step with the cached receiver.
        override fun onBackPressed(type: Type) {
            reverseGeocodeFlow = null
            launchReverseGeocodeFlowToGetDestination()
        }
    }

    private fun getCallbacksForDestination(): ReverseGeocodeCallbacks = object: ReverseGeocodeCallbacks {
        // A confirmed destination moves straight on to the pickup step, which now gets the updated
        // receiver.
        override fun onDestinationConfirmed(receiver: Receiver) {
            reverseGeocodeFlow = null
            this@LocationSelectionFlow.receiver = receiver
            callbacks.onDestinationSelected(receiver)
            launchReverseGeocodeFlowToGetPickup()
        }

        override fun onPickupConfirmed(sender: Sender) {
            throw IllegalAccessException("Cannot confirm sender when launched for receiver")
        }

        override fun onFavoriteAdded(favorite: String?, type: Type) {
            favoriteAdded(favorite, type)
            callbacks.onFavoriteAdded(favorite, type)
        }

        // Going back from destination builds a fresh HomeFlow instead of reusing the earlier one,
        // whose field was already cleared.
        override fun onBackPressed(type: Type) {
            reverseGeocodeFlow = null
            launchHomeFlow()
        }
    }


    /**
     * Stores the favorite id on the cached copy that matches the type. If that copy is null it
     * stays null, for example when a PICKUP favorite arrives before any sender exists. Other types
     * change nothing.
     */
    private fun favoriteAdded(favorite: String?, type: Type) {
        when(type) {
            Type.PICKUP -> sender = sender?.copy(favoriteId = favorite)
            Type.DESTINATION -> receiver = receiver?.copy(favoriteId = favorite)
            else -> {}
        }
    }

    /**
     * Outer hooks for the host. onDestinationSelected can fire from either the home flow or the
     * destination step, so it may be called more than once per session.
     */
    interface Callbacks {
        fun onDestinationSelected(receiver: Receiver)
        fun finishLocationSelectionFlow()
        fun onPickupSelectedAndDestinationAvailable(sender: Sender)
        fun onFavoriteAdded(favorite: String?, type: Type)
    }
    /**
     * These values select the entry point: home search, the pickup step (receiver required) or the
     * destination step.
     */
    enum class Flow {HOME, PICKUP_DETAILS, DELIVERY_DETAILS }
}
