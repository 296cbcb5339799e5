/*
 * Turns a delivery location choice into a rendered model. buildRequest picks coordinates from a
 * note, from the source's selected location or from the home-screen location. It then resolves
 * them through location history and nearby places, or shows the GPS state when they are missing or
 * zero. Each rendered model's user actions feed onUserAction, which clears the location,
 * subscribes the tray, stores a search query or shows a map-picked location. renderSubscription
 * and traySubscription hold the two live action streams, and unsubscribeAll ends both.
 */
package app.core

import android.location.Location
import com.obvaria.food.analytics.events.ToLocationTapped
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.components.DeliveryLocationContract
import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract
import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription

class DestinationPresenter @Inject constructor(
        private val poiWorkflow: DestinationLocationController
) : DeliveryLocationContract.Presenter() {

    private var renderSubscription: Subscription? = null
    private var traySubscription: Subscription? by SubscriptionHolder()

    private fun render(model: DestinationLocationModel) {
        // Only the latest model's actions stay subscribed, so actions from a replaced model are
        // not handled as well.
        renderSubscription?.unsubscribe()
        renderSubscription =
                view.onModelChanged(model)
                        .subscribe { onUserAction(it) }
    }

    override fun buildRequest(source: PoiSelectionSource, note: String?): Completable {
        // fromCallable defers the lookup until the returned Completable is subscribed, so calling
        // buildRequest alone reads nothing.
        return Single.fromCallable {
            if (note != null) {
                note.toLocation()
            } else {
                val selected = poiWorkflow.getSelectedLocation(source)
                // If the source's selection equals the default, the home-screen selection supplies
                // the coordinates instead.
                if (selected != DestinationLocationDefaults.getDefaultLocation()) selected.latLong.toLocation()
                else poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()
            }
        }.flatMapCompletable { location ->
            when {
                // A zero in either coordinate counts as no location: for example, 0.0 latitude
                // with 12.5 longitude goes to showGpsDialog.
                location != null
                        && location.latitude != 0.0
                        && location.longitude != 0.0 -> resolveLocation(source, location)
                else -> showGpsDialog()
            }
        }
    }

    private fun resolveLocation(source: PoiSelectionSource, location: Location): Completable {
        val latitude = location.latitude
        val longitude = location.longitude
        // The reuse check below compares strings, so latitude 52.5 and longitude 13.4 match only a
        // latLong of exactly "52.5,13.4". Any other formatting takes the repository path.
        val selected = poiWorkflow.getSelectedLocation(source)
        // Reuse the selected location when it already points at these coordinates
        val locations: Observable<DestinationLocationModel> =
                if (selected.name.isNotBlank()
                        && selected.latLong.isNotBlank()
                        && selected.latLong == "$latitude,$longitude") {
                    // A reused selection is tracked only for the booking screen.
                    if (source == PoiSelectionSource.BOOKING_SCREEN) {
                        poiWorkflow.trackSelection(source, selected)
                    }
                    Observable.just(selected)
                } else {
                    // History entries are resolved against the coordinates, and an error falls
                    // back to the nearby-places loader. Each resulting model is stored for the
                    // source before it is rendered.
                    PoiRepositoryLocationHistories(poiWorkflow.repository.poiRepository, latitude, longitude).invoke()
                            .flatMap { DestinationLocationController.resolveFromList(poiWorkflow, it, latitude, longitude) }
                            .onErrorResumeNext { DestinationLocationController.NearbyPoisLoader(poiWorkflow, latitude, longitude).call(it) as Observable<*> }
                            .map { it as DestinationLocationModel }
                            .doOnNext { poiWorkflow.selectLocation(source, it) }
                }
        // Completes when the location stream completes, and every model it emits is rendered.
        // doOnTerminate runs on both completion and error.
        return Completable.fromObservable(
                locations
                        .doOnNext(::render)
                        // The views show their loading child as showError (displayedChild 0) and
                        // open the GPS dialog as showProgress.
                        .doOnSubscribe { view.showError() }
                        .doOnTerminate { view.hideProgress() }
        )
    }

    /**
     * Does no work beyond the view call made when it is subscribed.
     */
    private fun showGpsDialog(): Completable =
            Completable.complete()
                    .doOnSubscribe { view.showProgress() }

    override fun refresh() {
        // Ends the tray stream and clears the view's location; ActionDismissed also lands here.
        traySubscription?.unsubscribe()
        view.onLocationCleared()
    }

    /**
     * Null or unsubscribed both give false.
     */
    override fun isActive() = traySubscription?.isUnsubscribed == false

    override fun unsubscribeAll() {
        renderSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
    }

    private fun onUserAction(t: UserAction) {
        when (t) {
            is TrayAction.ActionDismissed -> {
                refresh()
            }
            is RetryAction -> {
                val source: PoiSelectionSource = view.poiSelectionSource
                // The analytics event is posted before the tray subscribes, so it is sent even if
                // the tray emits nothing.
                poiWorkflow.analyticsService.locationAnalyticsService.eventBus.post(ToLocationTapped(source.value))
                // Tray actions loop back into this handler, which is how a dismiss later reaches
                // refresh.
                traySubscription =
                        view.presenterState
                                .subscribe { onUserAction(it) }
            }
            is SearchAction -> {
                val source = view.poiSelectionSource
                val querry = t.query
                val store = poiWorkflow.store
                with(store.state) {
                    // With no stored entry for the source, the default location carries the query
                    // as its note (mask 47 keeps every field but the note).
                    store.selectLocation(source, DestinationLocationModel.copy(
                            selectedLocationForSource[source] ?: DestinationLocationDefaults.getDefaultLocation(),
                            null, null, null, null, querry, null, 47))
                }
            }
            is SelectLocationViaMapContract.Action.LocationSelected -> {
                // A picked location and a confirmed one are currently shown the same way.
                view.showLocation(t.location)
            }
            is SelectLocationViaMapContract.Action.LocationConfirmed -> {
                view.showLocation(t.location)
            }
        }
    }
}
