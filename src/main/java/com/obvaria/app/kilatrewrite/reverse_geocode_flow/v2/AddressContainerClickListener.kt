/*
 * Opens a search card when the address container is tapped, picking a pickup or destination search
 * from the owner's type, and feeds the chosen result back into the owner. The new SearchFlow is
 * stored on owner.searchFlow before start runs. Its callbacks either prefill the owner and move it
 * to the selected place, or clear that field when the user switches to map selection or dismisses
 * the card.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.view.View
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.search_flow.SearchFlow
import com.obvaria.asphalt.utils.DebounceClickListener

internal class AddressContainerClickListener(private val owner: ReverseGeocodeFlowV2) : DebounceClickListener() {

    override fun doClick(v: View) {
        // Any type other than PICKUP gives a DESTINATION search, and the address title's current
        // text is passed in.
        owner.searchFlow = SearchFlow(owner.activity,
                if (owner.type == Type.PICKUP) SearchFlow.Type.PICKUP else SearchFlow.Type.DESTINATION,
                owner.rideAPI, owner.sendAPI, 14, owner.userService.localeStore.sessionCache.customerId,
                owner.addressTitle.text.toString(),
                owner.locator.userLocation, owner.firebaseRemoteConfigService,
                owner.analyticsTracker, owner.poiStateManager,
                object : SearchFlow.Callbacks {
                    override fun onPickupItemSelected(sender: Sender) {
                        owner.prefillSender(sender)
                        // A null addressDetails becomes an empty string before it reaches
                        // updateToNewLocation.
                        owner.updateToNewLocation(sender.name, sender.address, sender.latLng, sender.placeId,
                                sender.addressDetails ?: "")
                    }

                    override fun onDestinationItemSelected(receiver: Receiver) {
                        owner.prefillReceiver(receiver)
                        owner.updateToNewLocation(receiver.name, receiver.address, receiver.latLng,
                                receiver.placeId, receiver.addressDetails ?: "")
                    }

                    override fun onSelectViaMapClicked(type: SearchFlow.Type) {
                        owner.searchFlow = null
                    }

                    override fun onSearchCardDismissed() {
                        owner.searchFlow = null
                    }
                })
                .also {
                    it.start()
                }
    }
}
