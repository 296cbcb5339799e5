/*
 * Forwards destination search events into RideEstimatePresenter, writing its fields and views
 * directly. A picked destination is stored, reported and shown as searching. A type change runs a
 * delayed fare sequence on the fare mapper and then opens the destination map flow, keeping
 * isSelectionLocked true until that sequence emits or fails.
 */
package app.core

import com.obvaria.app.ride.search_flow.SearchFlow
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DestinationSearchListener(val presenter: RideEstimatePresenter) : SearchFlow.SearchCallbacks {
    override fun onPickupSelected(pickup: PickupLocation) {
        // This listener serves destination search only, so a pickup selection is treated as an
        // illegal call and throws.
        throw IllegalAccessException("Cannot call pickUp item selected from destination search flow")
    }

    override fun onDestinationSelected(destination: DestinationLocation) {
        // The search flow is cleared first, and the destination is stored on the presenter before
        // the callbacks and the view receive it.
        presenter.clearDestinationSearchFlow()
        presenter.destination = destination
        presenter.callbacks.onDestinationChanged(destination)
        presenter.estimateView.destination = destination
        presenter.estimateView.showSearching()
    }

    override fun onTypeChanged(type: SearchFlow.Type) {
        presenter.isSelectionLocked = true
        presenter.estimateView.fixedCard.dismiss {
            presenter.myLocationButton.setOnClickListener(null)
            presenter.myLocationButton.hide()
            presenter.fareMapper.let { mapper ->
                val destination = presenter.destination
                // Both fare actions run at once on the subscribing thread with the destination
                // captured above. The 900 ms delay then runs on the io scheduler, and observeOn
                // moves the result action and the subscriber to the main thread.
                Observable.just(mapper)
                        .doOnNext(ClearDestinationFareAction(mapper))
                        .doOnNext(DestinationFareAction(mapper, destination))
                        .delay(900, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(DestinationResultAction(mapper))
                        .subscribe({
                            // The trigger reads presenter.destination again when the value arrives
                            // after the delay, and it passes null for notes.
                            presenter.openDestinationMapFlow(
                                    SelectViaMapFlow.SelectionTrigger.LocationSelected(
                                            presenter.destination.latLng, presenter.destination.name,
                                            presenter.destination.address, presenter.destination.placeId, null))
                            // Released on success after the map flow has been opened, or on error.
                            presenter.isSelectionLocked = false
                        }, { presenter.isSelectionLocked = false })
            }
        }
        // This runs right after dismiss is requested and does not wait for the card's dismiss
        // callback.
        presenter.clearDestinationSearchFlow()
    }

    override fun onBack() {
        presenter.clearDestinationSearchFlow()
    }
}
