/*
 * Drives the trip card and dialogs as the driver search and the trip move through their stages.
 * Each onX method handles one stage by toggling the loading and detail views on the card
 * displayer, closing the wave screen or showing a dialog. Dialog buttons and order completion
 * reach the optional listener through small action classes. While listener is null, those actions
 * do nothing.
 */
package app.core

import android.app.Activity
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE

class OtwFlowHandler(private val activity: Activity,
        private val otwMapper: OtwMapper2,
        private val cardAndDialogDisplayer: OtwCardDisplayer2,
        val waveDisplayer: RideWavePresenter,
        private val orderStatusPoller: OrderStatusPoller2,
        val analyticsTracker: AnalyticsTracker2,
        val otwCommunicationHandler: OtwCommunicationHandler) {

    /**
     * Null until the host sets it; the action classes read it when invoked, so it can be set after
     * dialogs are shown.
     */
    var listener: Listener? = null

    fun logE(message: String) {
        Log.e("OtwFlowHandler", message)
    }

    /** A reblast is looking for a new driver: the card goes back to its loading state. */
    fun onSearchingDriver() = with(cardAndDialogDisplayer) {
        vgDriverDetails.visibility = View.GONE
        driverDetailsLoading.visibility = View.VISIBLE
    }

    fun onDriverNotFound() = DialogCardFactory2.createDriverNotFoundDialog(activity,
            PrimaryActionNotifier(this), SecondaryActionNotifier(this)).show()

    /**
     * Unlike onDriverNotFound, the primary button uses PrimaryActionForwarder, which also calls
     * onPrimaryAction.
     */
    fun onDriverCancelled() = DialogCardFactory2.createDriverCancelledDialog(activity,
            PrimaryActionForwarder(this), SecondaryActionNotifier(this)).show()

    /** The driver left a reblast order: the wave screen closes and a new driver is sought. */
    fun onDriverCancelledForReblast() {
        waveDisplayer.finishWave()
        onSearchingDriver()
    }

    fun onDriverAssigned(response: OrderStatusResponse) = showTrip(response)

    /** Once picked up, the wave screen (for finding the car) is no longer needed. */
    fun onDriverOnTrip(response: OrderStatusResponse) {
        waveDisplayer.dismiss()
        showTrip(response)
    }

    fun onOrderCompleted(response: OrderStatusResponse) {
        waveDisplayer.dismiss()
        // Reports this response's order number to the listener right away, not on a click.
        OrderActionNotifier(this, response).invoke()
    }

    /** Fills the card with the driver, the addresses and the edit-destination button. */
    private fun showTrip(response: OrderStatusResponse) = with(cardAndDialogDisplayer) {
        driverDetailsLoading.visibility = View.GONE
        vgAddressAndPriceLoading.visibility = View.GONE
        vgDriverDetails.visibility = View.VISIBLE
        vgAddressAndPriceContainer.visibility = View.VISIBLE
        tvDriverNameAndTripStatus.text = response.driverName
        tvVehicleLicenceNum.text = response.vehicleLicencePlateNumber
        tvVehicleBrand.text = response.driverVehicleBrand
        // A null rating sets null text, so the label shows nothing.
        tvDriverRating.text = response.driverRating?.toString()
        // Expects at least one address; only the first entry is shown.
        tvPickupName.text = response.addresses[0].pickupName
        tvNotes.text = response.addresses[0].pickupNote
        tvDestinationName.text = response.addresses[0].destinationName
        @Suppress("UNCHECKED_CAST")
        Glide.with(activity).load(response.driverPhoto)
                .listener(OtwCardDisplayer2.PhotoLoadListener(this, response) as RequestListener<in String, GlideDrawable>)
                .into(civDriverPhoto)
        // There are three outcomes: INVISIBLE hides the button, VISIBLE_AND_ENABLED shows it
        // clickable, and any other state shows it disabled.
        val editState = editButtonVisibilityDecider.resolveEditState(response)
        btnEditDestination.visibility = if (editState == EDIT_STATE.INVISIBLE) View.GONE else View.VISIBLE
        btnEditDestination.isEnabled = editState == EDIT_STATE.VISIBLE_AND_ENABLED
        // The click listener is rebuilt with each response, so a click acts on the latest trip
        // data.
        btnEditDestination.setOnClickListener(OtwCardDisplayer2.EditDestinationClickListener(this, response))
    }

    interface Listener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onOrderAction(orderNumber: String)
    }
}
