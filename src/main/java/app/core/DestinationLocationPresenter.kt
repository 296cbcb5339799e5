/*
 * Drives a delivery-location picker by turning queries into RxJava pipelines and pushing the
 * resulting state to the view. An empty query loads saved history merged with reverse-geocoded
 * places near the device; a longer query searches places around the selected location. subscribe()
 * must run first, because it routes the view's search and idle actions into searchDestinations and
 * onUserAction. Every subscription goes into the shared subscriptions set, and each new search
 * first removes the previous search's entry.
 */
package app.core

import android.location.Location
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import app.core.DestinationLocationController.EmptyListMapper
import app.core.DestinationLocationController.HistoryFetcher
import app.core.DestinationLocationController.HistorySaveAction
import app.core.DestinationLocationController.LatLongToLocationMapper
import app.core.DestinationLocationController.LocationHistoryLoader
import app.core.DestinationLocationController.LocationListCombiner
import app.core.DestinationLocationController.PoiResponsesExtractor
import app.core.DestinationLocationController.PoiResultsMapper
import app.core.DestinationLocationController.LocationStateMapper
import app.core.DestinationLocationController.SaveLocationAction

class DestinationLocationPresenter @Inject constructor(private val poiWorkflow: DestinationLocationController) :
    DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter() {

    /**
     * Last query that passed the filter in subscribe; isQueryCleared compares each new query
     * against it.
     */
    private var latestQuery: String = ""

    /**
     * Handle of the running search, kept so the next search can remove it from subscriptions.
     */
    private var searchSubscription: Subscription? = null

    /**
     * Builds both pipelines but subscribes to only one: an empty query uses the
     * history-plus-nearby zip, and any other query uses the search branch.
     */
    private fun searchDestinations(query: String) {
        val isEmptyQuery = query.isEmpty()
        // An unset selected location falls back to fixed default coordinates
        val userLat = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.asLatitude().let {
            if (it == 0.0) -6.175176 else it
        }
        val userLng = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.asLongitude().let {
            if (it == 0.0) 106.828535 else it
        }
        val repository = poiWorkflow.repository.poiRepository
        val callableNearbyStores = PoiRepositoryLocationHistories(repository, userLat, userLng)

        // Errors become EmptyListMapper output, so a history failure does not stop the zip from
        // emitting.
        val historyObservale = DealsObservableFactory.create(callableNearbyStores)
            .doOnNext(HistorySaveAction(poiWorkflow))
            .flatMap { LocationHistoryLoader(poiWorkflow).call(it) as Observable<*> }
            .onErrorReturn(EmptyListMapper)

        // A missing device location is read as an empty Location
        val userLatLng = { latitude: Double, longitude: Double -> latitude to longitude }(
            (poiWorkflow.locationService.locationComponent.cache.userLocation.location ?: Location("")).latitude,
            (poiWorkflow.locationService.locationComponent.cache.userLocation.location ?: Location("")).longitude
        )
        val userLatitude = userLatLng.first
        val userLongitude = userLatLng.second
        // Reverse geocoding uses the device position, not the selected location used for history.
        val callableNearbyLocations = PoiRepositoryReverseGeoCode(repository, userLatitude, userLongitude)
        val fetchNearbyLocationsObservable = DealsObservableFactory.create(callableNearbyLocations)

        // The zip emits only after both history and nearby locations have emitted, and
        // LocationListCombiner merges them.
        val googleStoreObservable = Observable.zip(
            historyObservale,
            fetchNearbyLocationsObservable,
            LocationListCombiner
        )

        // Blank queries and those shorter than 3 characters read local history instead of
        // searching. For example, "ab" goes to HistoryFetcher, while "abc" searches around the
        // selected location.
        val searchHistoryObservable = (if (query.isNotBlank() && query.length >= 3) {
            val searchLatLng =
                poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.asLocation()
            val callableResults = PoiRepositoryFindPoi(repository, query, searchLatLng)

            DealsObservableFactory.create(callableResults)
                .map(PoiResponsesExtractor)
                .map(PoiResultsMapper)
        } else {
            Observable.fromCallable(HistoryFetcher(poiWorkflow))
        })
            .map(LocationStateMapper)

        val onPoiResults =
            if (isEmptyQuery) googleStoreObservable else searchHistoryObservable
        // Removing the previous search keeps only the latest search tracked in searchSubscription.
        searchSubscription?.let { subscriptions.remove(it) }
        val consumePoiResultsObservable =
            onPoiResults
                .subscribe({
                    // Each emitted state creates another onModelChanged subscription in the shared
                    // set.
                    subscriptions.add(view().onModelChanged(it as DeliveryLocationSelectorContract.State).subscribe())
                }, {
                    val errorVerdict = ErrorDialogState(it)
                    val errorState = when {
                        // Errors of kind 1 show the offline state, and every other error shows
                        // location-not-found.
                        errorVerdict.isErrorKind(1) -> ErrorState.OfflineState.INSTANCE
                        else -> ErrorState.LocationNotFoundState.INSTANCE
                    }
                    this.view().showUpdater(errorState)
                })

        searchSubscription = consumePoiResultsObservable
        subscriptions.add(consumePoiResultsObservable)
    }

    private fun selectDestination(destinationLocationModel: DestinationLocationModel) {
        val selectionSource = view().getPoiSelectionSource()
        val placeId = destinationLocationModel.placeId
        val repository = poiWorkflow.repository.poiRepository
        // Resolves the place's coordinates and saves the choice under the view's selection source
        // before the view shows it. On failure, the action the user picks in the error dialog goes
        // back through onUserAction.
        val execution = DealsObservableFactory.create(PoiRepositoryFindLatLng(repository, placeId))
            .map { LatLongToLocationMapper(destinationLocationModel).call(it) as DestinationLocationModel }
            .doOnNext(SaveLocationAction(poiWorkflow, selectionSource))

        val selectDestinationObservable = execution.subscribe({
            view().showSelectedLocation(it)
        }, {
            subscriptions.add(
                view().onActionSelected(ErrorDialogState(it))
                    .subscribe(::onUserAction)
            )
        })

        subscriptions.add(selectDestinationObservable)
    }

    override fun onQueryChanged(query: String) = searchDestinations(query)

    override fun subscribe() {
        // Passes queries of 3 or more characters, or an empty query after a non-blank one. For
        // example, "" after "abc" passes, but "" after "" does not. The search then reads
        // latestQuery, which doOnNext has just set.
        val observeSearchActionSubscription =
            view().lifecycleState
                .filter {
                    it is SearchAction
                            && (it.query.length >= 3 || isQueryCleared(it))
                }
                .map { (it as SearchAction).query }
                .doOnNext {
                    latestQuery = it
                    view().onDestroyView2()
                }
                .subscribe { searchDestinations(latestQuery) }
        subscriptions.add(observeSearchActionSubscription)

        // Idle actions go to onUserAction, which shows loading.
        val idleActionSubscription = view().lifecycleState
            .filter { it is DeliveryLocationSelectorContract.Action2.Idle }
            .subscribe(::onUserAction)
        subscriptions.add(idleActionSubscription)
    }

    private fun isQueryCleared(it: SearchAction) =
        it.query.isEmpty() && latestQuery.isNotBlank()

    /**
     * Checks the action types in order. A search pick is resolved over the network. History and
     * current-location picks are stored and shown directly. Idle shows loading, and any other
     * action does nothing.
     */
    fun onUserAction(action: UserAction) {
        action.takeIf { it is DestinationAction.SearchAction }?.let {
            selectDestination((it as DestinationAction.SearchAction).destination)
        } ?: kotlin.run {
            action.takeIf { it is DestinationAction.HistoryAction }?.let {
                with(it as DestinationAction.HistoryAction) {
                    val selectionSource = view().getPoiSelectionSource()
                    poiWorkflow.selectLocation(selectionSource, destination)
                }
                view().showLocation((action as DestinationAction.HistoryAction).destination)
            } ?: kotlin.run {
                action.takeIf { it is DestinationAction.CurrentLocationAction }?.let {
                    val selectionObserver = view().getPoiSelectionSource()
                    val destination = (action as DestinationAction.CurrentLocationAction).destination
                    poiWorkflow.selectLocation(selectionObserver, destination)
                    view().showLocation(destination)
                    // Returns from onUserAction so the Idle check is skipped.
                    return
                }
                if (action is DeliveryLocationSelectorContract.Action2.Idle) {
                    view().showLoading()
                }
            }
        }

    }

}
