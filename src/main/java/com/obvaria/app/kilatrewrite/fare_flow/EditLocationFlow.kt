/*
 * Lets the user re-edit either the pickup or the destination of a booking by launching a
 * reverse-geocode flow for that one side and passing its result back. editPickup and
 * editDestination build the flow: ReverseGeocodeFlowV2 when isNewContactDesignEnabled returns true
 * for the config provider, otherwise the older ReverseGeocodeFlow with its two contact selectors.
 * Either flow starts from the current sender or receiver. The running flow is kept in
 * reverseGeocodeFlow so the host's contact results and back presses can reach it, and it is
 * cleared on confirm or back. Confirmed and favorited values replace the stored sender and
 * receiver before the host's Callbacks are told.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.app.Activity
import android.net.Uri
import android.support.design.widget.FloatingActionButton

import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ContactSelector
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ManualContactSelector
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.ReverseGeocodeFlow
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.InitiatedBy
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.ReverseGeocodeFlowContract
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.ReverseGeocodeFlowV2
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.isNewContactDesignEnabled
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager

import app.core.LocalizedStringProvider
import app.core.LanguageResolver

class EditLocationFlow(
    private val activity: Activity,
    private val type: Type,
    private var receiver: Receiver,
    private var sender: Sender,
    private val rideAPI: RideAPI,
    private val sendAPI: SendAPI,
    private val locationSelectionMapper: LocationSelectionMapper,
    private val locator: Locator,
    private val userService: LanguageResolver,
    private val fabMyLocation: FloatingActionButton,
    private val analyticsTracker: AnalyticsTracker,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val poiStateManager: PoiStateManager
) {

    /**
     * Host-facing events; the deliveryType each one carries is the value given to the edit call
     * that launched the flow, passed back unchanged.
     */
    interface Callbacks {
        fun onPickupEdited(sender: Sender, deliveryType: DeliveryType)
        fun onDestinationEdited(receiver: Receiver, deliveryType: DeliveryType)
        fun onBackPress(deliveryType: DeliveryType)
        fun onFavoriteAdded(bookmarkId: String?, type: Type)
    }

    /**
     * Every notification uses a safe call, so while this is null results are dropped without
     * error.
     */
    var callbacks: Callbacks? = null

    /**
     * Non-null only while a launched flow has neither confirmed nor been backed out of; the two
     * forwarding methods below do nothing otherwise.
     */
    private var reverseGeocodeFlow: ReverseGeocodeFlowContract? = null

    /**
     * The flow opens with the current sender, which holds the last confirmed or favorited pickup.
     */
    fun editPickup(deliveryType: DeliveryType) {
        launchReverseGeocodeFlow(
            Type.PICKUP,
            getCallbacksForPickup(deliveryType),
            InitiatedBy.EDIT_PICKUP(sender)
        )
    }

    fun editDestination(deliveryType: DeliveryType) {
        launchReverseGeocodeFlow(
            Type.DESTINATION,
            getCallbacksForDestination(deliveryType),
            InitiatedBy.EDIT_DESTINATION(receiver)
        )
    }

    private fun launchReverseGeocodeFlow(
        type: Type,
        callbacks: com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Callbacks,
        by: InitiatedBy
    ) {
        // The check runs on every launch, so a change in the config result applies to the next
        // edit, not to a flow already running.
        reverseGeocodeFlow = if (isNewContactDesignEnabled(firebaseRemoteConfigService)) {
            ReverseGeocodeFlowV2(
                activity,
                type,
                rideAPI,
                sendAPI,
                locationSelectionMapper,
                locator,
                userService,
                fabMyLocation,
                firebaseRemoteConfigService,
                analyticsTracker,
                poiStateManager,
                callbacks
            )
        } else {
            // Only the legacy flow takes these selectors; the V2 constructor receives neither.
            val contactSelector = ContactSelector(activity, type, userService, analyticsTracker)
            val manualContactSelector =
                com.obvaria.app.kilatrewrite.reverse_geocode_flow.ManualContactSelector(
                    activity,
                    type,
                    analyticsTracker
                )
            ReverseGeocodeFlow(
                activity,
                type,
                rideAPI,
                sendAPI,
                locationSelectionMapper,
                locator,
                userService,
                fabMyLocation,
                contactSelector,
                manualContactSelector,
                firebaseRemoteConfigService,
                analyticsTracker,
                poiStateManager,
                callbacks
            )
        }
        // The field is assigned before start, so a callback fired during start clears the field
        // instead of being overwritten afterwards.
        reverseGeocodeFlow?.start(by)
    }

    /**
     * deliveryType is captured here and handed back in each host notification.
     */
    private fun getCallbacksForPickup(deliveryType: DeliveryType) =
        object : com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Callbacks {
            override fun onPickupConfirmed(sender: Sender) {
                // Cleared first so that later onContactReceived or onBackPress calls no longer
                // reach a finished flow.
                reverseGeocodeFlow = null
                // Keeping the confirmed sender lets a later favorite update and the next
                // editPickup start from it.
                this@EditLocationFlow.sender = sender
                callbacks?.onPickupEdited(sender, deliveryType)
            }

            override fun onDestinationConfirmed(receiver: Receiver) {
                // This flow is launched for the pickup only, so a receiver is never expected here.
                throw IllegalAccessException("Cannot confirm receiver when launched for sender")
            }

            // The flow's type argument is ignored; the host receives the captured deliveryType
            // instead.
            override fun onBackPressed(type: Type) {
                reverseGeocodeFlow = null
                callbacks?.onBackPress(deliveryType)
            }

            override fun onFavoriteAdded(bookmarkId: String?, type: Type) {
                // The local copy is updated before the host hears of it, and the flow stays active
                // because the field is not cleared.
                favoriteAdded(bookmarkId, type)
                callbacks?.onFavoriteAdded(bookmarkId, type)
            }
        }

    private fun getCallbacksForDestination(deliveryType: DeliveryType) =
        object : com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Callbacks {
            override fun onPickupConfirmed(sender: Sender) {
                // This flow is launched for the destination only, so a sender is never expected here.
                throw IllegalAccessException("Cannot confirm sender when launched for receiver")
            }

            override fun onDestinationConfirmed(receiver: Receiver) {
                // Same ordering as the pickup case: drop the flow, store the receiver, then
                // notify.
                reverseGeocodeFlow = null
                this@EditLocationFlow.receiver = receiver
                callbacks?.onDestinationEdited(receiver, deliveryType)
            }

            override fun onBackPressed(type: Type) {
                reverseGeocodeFlow = null
                callbacks?.onBackPress(deliveryType)
            }

            override fun onFavoriteAdded(bookmarkId: String?, type: Type) {
                favoriteAdded(bookmarkId, type)
                callbacks?.onFavoriteAdded(bookmarkId, type)
            }
        }

    /**
     * Forwards a picked contact to the running flow; a null uri is passed through as is, and with
     * no flow the call does nothing.
     */
    fun onContactReceived(uri: Uri?) {
        reverseGeocodeFlow?.onContactSelected(uri)
    }

    /**
     * Lets the host route a system back press into the flow; the flow's onBackPressed callback
     * then clears the field.
     */
    fun onBackPress() {
        reverseGeocodeFlow?.onBackPress()
    }

    /**
     * For example, Type.PICKUP with bookmarkId "b1" replaces sender with a copy whose favoriteId
     * is "b1", and a null bookmarkId sets it to null; any other Type leaves both unchanged.
     */
    private fun favoriteAdded(bookmarkId: String?, type: Type) {
        when (type) {
            Type.PICKUP -> sender = sender.copy(favoriteId = bookmarkId)
            Type.DESTINATION -> receiver = receiver.copy(favoriteId = bookmarkId)
            else -> Unit
        }
    }
}
