/*
 * Keeps the delivery destination chosen for each screen in a shared store and supplies the
 * reactive pieces that turn network responses into location rows and screen states. Selections go
 * through selectLocation, which writes the store and then sends analytics that read the store
 * back, so the writes must come before the tracking. Reads fall back from the booking screen to
 * the home screen and then to the device's cached position. Most nested mappers and actions take
 * Any and cast it, so a value of the wrong type fails with a ClassCastException when they are
 * called.
 */
package app.core


import rx.functions.Func2
import afu.org.checkerframework.checker.regex.RegexUtil
import android.location.Location
import com.obvaria.food.network.response.FindLatLongResponse
import com.obvaria.food.network.response.FindPoiResponse
import com.obvaria.food.network.response.LocationResponse
import com.obvaria.food.network.response.PoiResponse
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.store.PoiSelectionSource.BOOKING_SCREEN
import com.obvaria.food.store.PoiSelectionSource.HOME_SCREEN
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract
import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract
import com.obvaria.food.workflows.PoiTypeSelection
import com.obvaria.food.workflows.PoiTypeSelection.AutoSuggest
import com.obvaria.food.workflows.PoiTypeSelection.CurrentLocation
import com.obvaria.food.workflows.PoiTypeSelection.Search
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
@Singleton
class DestinationLocationController @Inject constructor(
    val locationService: FoodLocationService,
    val repository: PoiMetadataAdapter.FoodRepository,
    private val fireBaseConfig: FirebaseServiceHolder,
    val analyticsService: AnalyticsService,
    val store: PoiSelectionStore
) {

    /**
     * A home screen choice is also stored for the booking screen, so both screens start from the
     * same destination; a booking screen choice leaves the home screen unchanged.
     */
    fun selectLocation(source: PoiSelectionSource, destinationLocationModel: DestinationLocationModel) {
        if (source == HOME_SCREEN) {
            this.store.selectLocation(BOOKING_SCREEN, destinationLocationModel)
        }
        this.store.selectLocation(source, destinationLocationModel)
        // Tracking runs last because trackSelection reads the home screen selection back from the
        // store.
        this.trackSelection(source, destinationLocationModel)
    }

    fun trackSelection(source: PoiSelectionSource, locationModel: DestinationLocationModel) {
        // The row type comes from the home screen selection whatever the source is, so a booking
        // screen choice is reported with the home screen's row type and coordinates.
        val selectedLocationRowType = this.getSelectedLocation(HOME_SCREEN).rowType
        // The condition holds for rows that are neither AutoSuggest nor CurrentLocation; the first
        // block passes coordinates and the second passes nulls.
        RegexUtil.runIfElse(
            selectedLocationRowType != AutoSuggest && selectedLocationRowType != CurrentLocation,
            {
                // Missing coordinates are reported as fixed default coordinates
                val d = getSelectedLocation(HOME_SCREEN).latLong.asLatitude()
                val d2 = getSelectedLocation(HOME_SCREEN).latLong.asLongitude()
                // A zero component counts as missing and is replaced by the fixed string, while
                // 1.5 is sent as "1.5"; latitude and longitude are checked separately, so only one
                // of them may be replaced.
                val latLong = if (d != 0.0) d.toString() else "-6.175176"
                val longLong = if (d2 != 0.0) d2.toString() else "106.828535"
                analyticsService.locationAnalytics.trackSelection(source, locationModel, latLong, longLong)
            },
            {
                analyticsService.locationAnalytics.trackSelection(source, locationModel, null, null)

            }
        )

    }

    /**
     * Walks a fallback chain and compares each candidate with the default model by equality. For
     * example, if the booking screen holds the default and the home screen holds a saved address,
     * the second pass returns that address; if the home screen also holds the default, the cached
     * device location is returned. The loop runs at most two passes.
     */
    fun getSelectedLocation(source: PoiSelectionSource): DestinationLocationModel {
        var currentSource = source
        while (true) {
            // A missing map entry and an entry equal to the default are handled the same way.
            val locationModel: DestinationLocationModel = this.store.state.selectedLocationForSource[currentSource]
                ?: DestinationLocationDefaults.getDefaultLocation()
            if (locationModel != DestinationLocationDefaults.getDefaultLocation()) {
                return locationModel
            }
            // Only the booking screen falls back to another screen; every other source goes
            // straight to the device location.
            if (currentSource == BOOKING_SCREEN) {
                currentSource = HOME_SCREEN
            } else {
                val currentLocation =
                    this.locationService.locationComponent.cache.userLocation.location
                // With no cached position an empty Location is converted instead, so this branch
                // still returns a model.
                return DestinationLocationModel(null, null, null, RegexUtil.toLatLngText(currentLocation ?: Location("")), null, null, 55)
            }
        }
    }

    /** The address at these coordinates as the map picker shows it; a failed lookup becomes an error outcome. */
    fun findLocation(latitude: Double, longitude: Double): Observable<SelectLocationViaMapContract.Outcome> =
        DealsObservableFactory.create(PoiRepositoryReverseGeoCode(repository.poiRepository, latitude, longitude))
            .map(SelectLocationMapper)
            .onErrorReturn(LoadErrorMapper(this))
            .map { it as SelectLocationViaMapContract.Outcome }

    class SaveLocationAction(private val controller: DestinationLocationController, private val source: PoiSelectionSource) : Action1<Any> {
        override fun call(o1: Any) {
            val locationModel = o1 as DestinationLocationModel
            // The emitted value must be a DestinationLocationModel; each emission runs the whole
            // selection path, both the store writes and the analytics.
            controller.selectLocation(source, locationModel)
        }
    }

    class NearbyPoisLoader(private val controller: DestinationLocationController, private val lat: Double, private val lng: Double) : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // The emitted value is ignored; each call starts a reverse geocode for the coordinates
            // fixed at construction.
            return findPoiAt(controller, lat, lng)
        }
    }

    object LocationListCombiner : Func2<Any, Any, Any> {
        override fun call(o1: Any, o2: Any): Any {
            val histories = o1 as List<DestinationLocationModel>
            val geoCode = o2 as ReverseGeoCodeModel
            // The current location row comes first and the history rows follow in their given
            // order.
            val arrayList = mutableListOf(DestinationLocationModel(null, geoCode.name, geoCode.address, geoCode.latLong, null, CurrentLocation, 17))
            arrayList.addAll(histories)
            return if (arrayList.isEmpty()) {
                DeliveryLocationSelectorContract.State.Empty.INSTANCE
            } else {
                // The second argument tells whether any history rows follow the current location
                // row.
                DeliveryLocationSelectorContract.State.Results(
                    arrayList,
                    histories.isNotEmpty()
                )
            }
        }
    }

    object LocationStateMapper : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            val locations = o1 as List<DestinationLocationModel>
            // An empty list maps to the Empty state rather than to Results with no rows.
            return if (locations.isEmpty()) {
                DeliveryLocationSelectorContract.State.Empty.INSTANCE
            } else {
                DeliveryLocationSelectorContract.State.Results(locations)
            }
        }
    }

    object EmptyListMapper : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // The input is discarded, so the stream continues with an empty list.
            return emptyList<Any>()
        }
    }

    object SelectLocationMapper : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            val geoCode = o1 as ReverseGeoCodeModel
            // The geocode result is always wrapped as a success; failures become outcomes
            // separately through LoadErrorMapper in findLocation.
            return SelectLocationViaMapContract.Outcome.Success(
                SelectLocationViaMapContract.LocationModel.LocationResult(geoCode.name, geoCode.address, geoCode.latLong)
            )
        }
    }

    class LoadErrorMapper(private val controller: DestinationLocationController) : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // The emitted value must be a Throwable; it is turned into an outcome, so
            // onErrorReturn emits it and the stream ends normally instead of failing.
            return toOutcome(ErrorDialogState(o1 as Throwable))
        }
    }

    class LocationHistoryLoader(private val controller: DestinationLocationController) : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // Wrapping the work in fromCallable defers the filtering and mapping until the
            // returned observable is subscribed to, so this call only builds the observable.
            return Observable.fromCallable<Any>(HistoryListCallable(this, o1 as List<LocationResponse>))
        }

        class HistoryListCallable(private val outer: LocationHistoryLoader, private val list: List<LocationResponse>) : Callable<Any> {
            override fun call(): Any {
                // Entries whose latLong is blank or malformed are dropped before conversion, so
                // every history row has a two-part coordinate string.
                return toHistoryModels(filterValidLatLong(list))
            }
        }
    }

    /**
     * Returns the first usable location from the list that lies within the configured pickup distance, falling back
     * to a point of interest lookup at the given coordinates otherwise.
     */
    class NearbyLocationMapper(private val controller: DestinationLocationController, private val lat: Double, private val lng: Double) : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // The emitted value is cast to a list; resolveFromList decides which entry is
            // accepted.
            return resolveFromList(controller, o1 as List<LocationResponse>, lat, lng)
        }
    }

    object PoiResponsesExtractor : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            return (o1 as FindPoiResponse).poisResponses
        }
    }

    object PoiResultsMapper : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            val items = o1 as List<PoiResponse>
            // Null fields become empty strings and latLong stays null, so these Search rows have
            // no coordinates until LatLongToLocationMapper supplies them.
            return items.map { response: PoiResponse ->
                val placeId = response.placeId ?: ""
                val name = response.name ?: ""
                val address = response.address ?: ""
                val rowType = Search
                DestinationLocationModel(placeId, name, address, null, null, rowType, 24)
            }
        }
    }

    class LatLongToLocationMapper(private val destination: DestinationLocationModel) : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            // Coordinates are joined as "latitude,longitude", so -1.5 and 2.25 give "-1.5,2.25",
            // the same two-part format that the list filters accept.
            val findLatLongResponse = o1 as FindLatLongResponse
            // Mask 23 keeps placeId, name, address and note of the destination.
            return DestinationLocationModel.copy(this.destination, null, null, null,
                "${findLatLongResponse.latLongResponse.latitude},${findLatLongResponse.latLongResponse.longitude}",
                null, Search, 23
            )
        }
    }

    class LocationSelectionAction(private val controller: DestinationLocationController, private val source: PoiSelectionSource) : Action1<Any> {
        override fun call(o1: Any) {
            val destinationLocationModel = o1 as DestinationLocationModel
            val name = destinationLocationModel.name
            val latLong = destinationLocationModel.latLong
            val note = destinationLocationModel.note
            val address = destinationLocationModel.address
            // The placeId is dropped and the row is marked AutoSuggest before it is stored, so a
            // home screen selection made here is tracked with null coordinates.
            val rowType = AutoSuggest
            this.controller.selectLocation(
                this.source,
                DestinationLocationModel(null, name, address, latLong, note, rowType, 1)
            )
        }
    }

    class HistorySaveAction(private val controller: DestinationLocationController) : Action1<Any> {
        override fun call(o1: Any) {
            val list = o1 as List<LocationResponse>
            val locationsBySource = this.controller.store.state.selectedLocationForSource
            // The whole state object is replaced rather than changed in place: the current
            // selections are carried over and the history list is swapped for the emitted one.
            this.controller.store.state = PoiSelectionStore.State(locationsBySource, list)
        }
    }

    object AutoSuggestMapper : Func1<Any, Any> {
        override fun call(o1: Any): Any {
            val geoCode = o1 as ReverseGeoCodeModel
            val name = geoCode.name
            val address = geoCode.address
            val latLong = geoCode.latLong
            val rowType = PoiTypeSelection.AutoSuggest
            return DestinationLocationModel(null, name, address, latLong, null, rowType, 17)
        }
    }

    class HistoryFetcher(private val controller: DestinationLocationController) : Callable<Any> {
        override fun call(): Any {
            // Reads the stored histories as they are, without the latLong filter that
            // HistoryListCallable applies.
            val locationHistories = this.controller.store.state.locationHistories
            return toHistoryModels(locationHistories)
        }
    }

    companion object {
        /**
         * Every error becomes a Success outcome that carries an error model; kind 1 maps to
         * Offline and any other kind to LoadFailed.
         */
        fun toOutcome(error: ErrorDialogState): SelectLocationViaMapContract.Outcome.Success {
            return SelectLocationViaMapContract.Outcome.Success(
                if (error.isErrorKind(1)) SelectLocationViaMapContract.LocationModel.ErrorModel.Offline.INSTANCE
                else SelectLocationViaMapContract.LocationModel.ErrorModel.LoadFailed.INSTANCE
            )
        }
        private fun findPoiAt(controller: DestinationLocationController, lat: Double, lng: Double): Observable<*> {
            // No error mapping is applied here, so a failed lookup reaches the subscriber as an
            // error rather than as an outcome.
            return DealsObservableFactory.defer(PoiRepositoryReverseGeoCode(controller.repository.poiRepository, lat, lng)).map(AutoSuggestMapper)
        }

        /**
         * Each response becomes a History row with no placeId; order and count are kept.
         */
        private fun toHistoryModels(list: List<LocationResponse>): List<DestinationLocationModel> {
            return list.map { response: LocationResponse ->
                val name = response.name
                val address = response.address
                val latLong = response.latLong
                val note = response.note
                val rowType = PoiTypeSelection.History
                DestinationLocationModel(null, name, address, latLong, note, rowType, 1)
            }
        }

        fun resolveFromList(controller: DestinationLocationController, list: List<LocationResponse>, lat: Double, lng: Double): Observable<*> {
            // A response is accepted only if its latLong is non-blank and splits on commas into
            // exactly two parts, its name is non-blank and its distance is within the remote
            // config limit, with 200 passed as the default. For example, "1.2,3.4" at 150 passes,
            // while "1.2,3.4,5" or a distance of 250 fails. The limit is read again for each
            // element tested.
            val firstOrNull = list.firstOrNull { response: LocationResponse -> response.latLong.isNotBlank() && response.latLong.split(",").size == 2 && response.name.isNotBlank() && response.distance <= controller.fireBaseConfig.firebaseService.provider.getInt("feature_food_pickup_max_distance_in_meters", 200) }
            // The first accepted response becomes a single AutoSuggest row; if none is accepted,
            // an empty list included, a reverse geocode at the given coordinates is used instead.
            return (firstOrNull?.let { response: LocationResponse -> Observable.just(DestinationLocationModel(null, response.name, response.address, response.latLong, response.note, PoiTypeSelection.AutoSuggest, 1)) } ?: findPoiAt(controller, lat, lng))
        }

        private fun filterValidLatLong(locations: List<LocationResponse>): List<LocationResponse> {
            // Applies the same coordinate check as resolveFromList, without the name or distance
            // tests.
            return locations.filter { response: LocationResponse -> response.latLong.isNotBlank() && response.latLong.split(",").size == 2 }
        }
    }
}
