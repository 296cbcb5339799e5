package app.core

import android.view.LayoutInflater
import com.obvaria.app.ride.RideActivity
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obrivia.app.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Holds what the finding-order actions need: the card to dismiss, and the callbacks reporting the
 * outcome.
 */
class RideFindingCardController(val activity: RideActivity,
                                val orderNumber: String,
                                val fareAndFindingDriverMapper: FareMapper,
                                val rideAPI: RideAPI,
                                val rideCompositeSubscription: CompositeSubscription,
                                val callbacks: RideCallbacks) {
    val card: FixedCard

    init {
        // This is inflated without a parent because FixedCard takes ownership of the view.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_ride_finding_order, null)

        card = FixedCard(activity, view)
    }

    /**
     * Shows the card and loads the order's status; the result reaches the callbacks through
     * OrderFoundAction and ErrorAction once the card is gone.
     */
    fun start() {
        card.show()
        rideCompositeSubscription.add(rideAPI.getOrderStatus(orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderFoundAction(this), ErrorAction(this)))
    }

    /** Back while the order is loading leaves the ride screen. */
    fun onBackPressed() = activity.finish()

    /**
     * Each outcome is reported only after the card has dismissed.
     */
    interface RideCallbacks {
        fun onSuccess(response: OrderStatusResponse)
        fun onError()
    }
}
