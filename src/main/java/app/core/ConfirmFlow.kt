/*
 * Runs a vehicle-type choice for a pickup: it fetches the service types offered there, filters
 * them, and shows them in a list sheet whose clicks report the chosen type through Callbacks.
 * fetchServiceTypes makes the API call on an IO thread and handles the result on the main thread.
 * It keeps the Subscription both in a field and in the shared CompositeSubscription. The
 * unserviceable-area card and the error cards are kept in fields so that dismissAll can close
 * them. dismissAll picks its path by whether the full-screen loader view is in the hierarchy; that
 * view is shown when a fetch starts and hidden in both result handlers.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.api.ServiceTypeResponse
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import rx.schedulers.Schedulers
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class ConfirmFlow(private val activity: Activity, private val appType: AppType, private val rideAPI: RideAPI,
                  private val ridePreference: RidePreference, var pickup: PickupLocation, var serviceType: Int,
                  private val rideCompositeSubscription: CompositeSubscription, private val callbacks: Callbacks) :
    VehicleTypeAdapter.OnVehicleClickListener {

    private var bottomSheet: DismissDialog? = null
    /**
     * Built on first access, and dismissAll reads tooltipShown, so a dismiss builds the holder
     * even when no tooltip was ever shown.
     */
    private val goCarLargeToolTip: ToolTipHolder by lazy {
        ToolTipHolder(activity, ridePreference)
    }
    private var serviceTypeCard: SingleActionDialogCard? = null
    /**
     * Holds the card from the NoConnection, ServerError or Errors branch; a later error replaces
     * it without dismissing the earlier one.
     */
    private var errorCard: DialogCard? = null
    /**
     * Set only by the Unknown error branch.
     */
    private var pendingCard: SingleActionDialogCard? = null
    /**
     * The latest fetch; each retry overwrites it, so only the newest request can be unsubscribed
     * here.
     */
    private var subscription: Subscription? = null

    fun dismissAll() {
        if (goCarLargeToolTip.tooltipShown) {
            goCarLargeToolTip.toolTip?.dismiss()
        }
        if (activity.findViewById<View>(R.id.full_screen_loader_root) != null) {
            // hides the full-screen loader
            RegexUtil.mainScope(activity)
            // Unsubscribing stops the result handlers from showing a card after the flow has been
            // closed.
            subscription?.unsubscribe()
            callbacks.onDismissed()
        } else {
            subscription?.unsubscribe()
            // Each non-null holder is dismissed with onDismissed as its completion, and no field
            // is cleared, so holding several cards can report onDismissed more than once.
            pendingCard?.dismiss { callbacks.onDismissed() }
            serviceTypeCard?.dismiss { callbacks.onDismissed() }
            bottomSheet?.dialog?.dismiss { callbacks.onDismissed() }
            errorCard?.dismiss { callbacks.onDismissed() }
        }
    }

    override fun onVehicleClick(serviceType: Int) {
        // The selection is reported only after the sheet has closed; if no sheet exists,
        // onServiceTypeSelected is not called.
        bottomSheet?.dialog?.dismiss { callbacks.onServiceTypeSelected(serviceType) }
    }

    /** Fetches the service types offered at the pickup and shows the picker with them. */
    fun start() = fetchServiceTypes(pickup, serviceType) { showServiceTypeDialog(it) }

    /**
     * Retries from any error card call this again with the same arguments, which shows the loader,
     * replaces the subscription and registers a new one.
     */
    fun fetchServiceTypes(pickup: PickupLocation, selectedServiceType: Int, callback: (serviceType: List<Int>) -> Unit) {
        // shows the full-screen loader
        RegexUtil.inject(activity)
        subscription = rideAPI.getServiceTypesForLocation(pickup.latLng.latitude, pickup.latLng.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 {
                RegexUtil.mainScope(activity)
                // A raw list that is empty shows the unserviceable-area card instead. A list that
                // is non-empty but filters down to nothing still reaches the callback as an empty
                // list.
                if (it.data!!.serviceTypes.isEmpty()) {
                    serviceTypeCard = DialogCardFactory2.createUnserviceableAreaDialog(activity, RegexUtil.rideProductName(selectedServiceType, appType), {
                        callbacks.onNoServiceTypesAvailable()
                    })
                    serviceTypeCard?.show()
                } else {
                    callback(filterServiceTypes(it, selectedServiceType))
                }
            }, Action1 {
                RegexUtil.mainScope(activity)
                // The loader is hidden before branching, so every outcome, including the
                // toast-only one, leaves it hidden.
                when (val error = it.toApiError()) {
                    is ApiError.NoConnection -> {
                        // A missing connection is shown as a network error card with retry.
                        val card = createNetworkErrorDialogWithRetry(activity, {
                            fetchServiceTypes(pickup, selectedServiceType, callback)
                        }, {})
                        card.show()
                        errorCard = card
                    }
                    is ApiError.ServerError -> {
                        val card = createNetworkErrorDialogWithRetry(activity, {
                            fetchServiceTypes(pickup, selectedServiceType, callback)
                        }, {})
                        card.show()
                        errorCard = card
                    }

                    is ApiError.Errors -> {
                        val card = createServerDefinedErrorDialog(activity, error.errors, {
                            fetchServiceTypes(pickup, selectedServiceType, callback)
                        }, {})
                        card.show()
                        errorCard = card
                    }
                    is ApiError.Unknown -> {
                        val card = DialogCardFactory2.createServerErrorDialog(activity, {
                            fetchServiceTypes(pickup, selectedServiceType, callback)
                        }, {})
                        card.show()
                        pendingCard = card
                    }
                    is ApiError.Empty -> {
                        // No card is kept here, so dismissAll has nothing to close for this case.
                        RegexUtil.showSomethingWentWrongToast(activity)
                    }
                }
            })
        // Added so that the owner of the shared composite can cancel this request along with its
        // other ride requests.
        rideCompositeSubscription.add(subscription)
    }

    private fun filterServiceTypes(it: ServiceTypeResponse, selectedServiceType: Int): List<Int> {
        // This is the response's own list, changed in place.
        val serviceTypes = it.data!!.serviceTypes
        // service type 13 is offered as 24
        if (serviceTypes.contains(13)) {
            // Only the first 13 is removed, but any others are dropped by the filter below.
            serviceTypes.remove(13)
            serviceTypes.add(24)
        }
        // Example with selected 1: [13,1,1,19] becomes [1,1,19,24], then [1,19,24] after distinct,
        // and [19,24] after removing 1.
        val distinctServiceTypes = serviceTypes.distinct().toMutableList()
        distinctServiceTypes.remove(selectedServiceType)
        // Keeps only these four codes, in server order.
        return distinctServiceTypes.filter {
            it == 1 || it == 24 || it == 19 || it == 43
        }
    }

    private fun showGoCarLargeToolTip() {
        // Shown only while this tour key is not completed and the large-car view can be found in
        // the list.
        if (!ridePreference.rideCenterTourCompleted("did_tour_go_car_large_vehicle_type_toolTip")) {
            val largeGoCarView = goCarLargeToolTip.findGoCarLargeView()
            if (largeGoCarView != null) {
                goCarLargeToolTip.show()
            }
        }
    }

    fun showServiceTypeDialog(index: List<Int>) {
        val typeDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_vehicle_type_selection, null)
        typeDialogView.findViewById<TextView>(R.id.tvDialogTitle).text = activity.getString(R.string.ride_choose_vehicle)
        val serviceTypesView = typeDialogView.findViewById<RecyclerView>(R.id.rv_service_type)
        serviceTypesView.layoutManager = LinearLayoutManager(activity)
        // Passing this as the listener routes item clicks to onVehicleClick.
        serviceTypesView.adapter = VehicleTypeAdapter(this, index, activity, appType)
        bottomSheet = DismissDialog(activity, typeDialogView).apply {
            onShown { showGoCarLargeToolTip() }
            // Closing by the user reports onDismissed, while closing by a choice reports only the
            // selection.
            dialog.userDismissListener = {
                callbacks.onDismissed()
            }
            // The dialog is added to the activity's content view, and it is marked as shown only
            // after it is attached.
            activity.findViewById<ViewGroup>(android.R.id.content).addView(dialog)
            dialog.shown = true
        }
    }

    interface Callbacks {
        fun onDismissed()
        fun onNoServiceTypesAvailable()
        fun onServiceTypeSelected(serviceType: Int)
    }
}
