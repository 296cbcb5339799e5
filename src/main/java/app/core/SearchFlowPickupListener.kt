/*
 * Forwards pickup search events into RideEstimatePresenter and then opens the pickup map flow.
 * Both a selected pickup and a type change set isSelectionLocked, dismiss the fixed card, hide the
 * my-location button and wait for a fare from the fare mapper before opening the map flow. A
 * selected pickup fetches its own fare, while a type change re-runs the delayed fare sequence for
 * the presenter's current pickup.
 */
package app.core

import com.obvaria.app.ride.search_flow.SearchFlow
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchFlowPickupListener(val presenter: RideEstimatePresenter) : SearchFlow.SearchCallbacks {
    override fun onPickupSelected(pickup: PickupLocation) {
        // The search flow is cleared before the card dismisses, whereas onTypeChanged clears it
        // inside the dismiss callback.
        presenter.isSelectionLocked = true
        presenter.clearPickupSearchFlow()
        presenter.estimateView.fixedCard.dismiss {
            presenter.myLocationButton.setOnClickListener(null)
            presenter.myLocationButton.hide()
            // The map flow opens only after the pickup fare emits; on an error the lock is
            // released without opening it.
            presenter.fareMapper.pickupFare(pickup).subscribe({
                presenter.openPickupMapFlow(
                        SelectViaMapFlow.SelectionTrigger.LocationSelected(
                                pickup.latLng, pickup.name, pickup.address, pickup.placeId, pickup.notes))
                // Released on success after the map flow has been opened, or on error.
                presenter.isSelectionLocked = false
            }, { presenter.isSelectionLocked = false })

        }
    }

    override fun onDestinationSelected(destination: DestinationLocation) {
        // This listener serves pickup search only, so a destination selection throws.
        throw IllegalAccessException("Cannot call destination item selected from pickup search flow")
    }

    override fun onTypeChanged(type: SearchFlow.Type) {
        presenter.isSelectionLocked = true
        presenter.estimateView.fixedCard.dismiss {
            presenter.myLocationButton.setOnClickListener(null)
            presenter.myLocationButton.hide()
            presenter.fareMapper.let { mapper ->
                val pickup = presenter.pickup

                // The clear and fare actions run synchronously with the pickup captured above.
                // After a 900 ms wait on the io scheduler, the result action and the subscriber
                // run on the main thread.
                Observable.just(mapper)
                        .doOnNext(ClearPickupFareAction(mapper))
                        .doOnNext(PickupFareAction(mapper, pickup))
                        .delay(900, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(FareResultAction(mapper))
                        .subscribe({
                            // This reads presenter.pickup again when the value arrives, so it
                            // reflects any change made during the delay.
                            presenter.openPickupMapFlow(
                                    SelectViaMapFlow.SelectionTrigger.LocationSelected(
                                            presenter.pickup.latLng, presenter.pickup.name, presenter.pickup.address,
                                            presenter.pickup.placeId, presenter.pickup.notes))
                            presenter.isSelectionLocked = false
                        }, { presenter.isSelectionLocked = false })
            }
            // This is called once the subscription has started, not after the fare sequence
            // finishes.
            presenter.clearPickupSearchFlow()
        }
    }

    override fun onBack() {
        presenter.clearPickupSearchFlow()
    }
}
