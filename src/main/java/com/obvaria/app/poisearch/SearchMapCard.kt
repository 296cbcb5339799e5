/*
 * Turns map-selection events from a PoiSelectViaMapView into card updates and a final callback. An
 * instance is itself a (PoiSelectionResult) -> Unit, and every event goes through
 * handleMapActions. A map move starts a reverse geocode through the injected POISearchAPI. The
 * result is shown on the card, and the card's follow-up events come back into the same dispatcher.
 * Confirm closes the card and reports the chosen location through mapResultListener.
 */
package com.obvaria.app.poisearch

import afu.org.checkerframework.checker.regex.RegexUtil
import rx.android.schedulers.AndroidSchedulers
import app.core.Inject
import app.core.PoiHistoryItem
import app.core.PoiSelectViaMapView
import app.core.PoiSelectionResult
import rx.schedulers.Schedulers
import rx.Subscriber
import com.obvaria.app.poisearch.api.HistoryResponse
import com.obvaria.app.poisearch.api.POISearchAPI
import com.obvaria.app.poisearch.api.ReverseGeoCodeResponse
import com.obvaria.app.poisearch.search_and_history_view.SearchAndHistoryAdapter
import com.google.android.gms.maps.model.LatLng

/**
 * Because it implements Function1, an instance can be handed straight to anything expecting a
 * (PoiSelectionResult) -> Unit callback.
 */
class SearchMapCard(private val card: PoiSelectViaMapView, private val historyAdapter: SearchAndHistoryAdapter) : Function1<PoiSelectionResult, Unit> {
    enum class SearchSelectionType {
        HISTORY,
        MAP,
        SEARCH
    }

    /**
     * Set to true on a map move and never reset here; reverse-geocode results are added to history
     * only while it is false.
     */
    private var mapMoved: Boolean = false

    /**
     * Gets the chosen item, the selection type and an Int; a map Confirm passes MAP and 1.
     */
    var mapResultListener: ((PoiHistoryItem, SearchSelectionType, Int) -> Unit)? = null

    /**
     * Must be injected before the first MapMoved event, or reverseGeocode throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var searchAPI: POISearchAPI

    override fun invoke(action: PoiSelectionResult) {
        handleMapActions(action)
    }

    private fun addHistoryEntry(address: ReverseGeoCodeResponse, lat: Double, lng: Double) {
        // Insert at index 0 so the newest entry comes first; coordinates are stored as "lat,lng",
        // e.g. 1.5 and 103.8 give "1.5,103.8".
        historyAdapter.historyResults.add(0, HistoryResponse(address.address, address.name, "$lat,$lng"))
        historyAdapter.notifyDataSetChanged()
    }

    private fun handleMapActions(action: PoiSelectionResult) {
        when (action) {
            is PoiSelectionResult.MapMoved -> {
                mapMoved = true
                reverseGeocode(action.latLng.latitude, action.latLng.longitude)
            }
            is PoiSelectionResult.Cleared -> {
                // Nothing to do
            }
            is PoiSelectionResult.ShowLoading -> {
                card.showLoading()
            }
            is PoiSelectionResult.Confirm -> card.dismiss {
                // Runs inside the dismiss callback, so the listener fires only once the card is
                // dismissed, and not at all if it is null.
                mapResultListener?.invoke(
                        PoiHistoryItem.from(action.location),
                        SearchSelectionType.MAP, 1)
            }
            else -> {

            }
        }
    }

    private fun reverseGeocode(lat: Double, lng: Double) {
        // The request runs on the IO scheduler and its results come back on the main thread, so
        // the card can change its views.
        searchAPI.getReverseGeoCode(RegexUtil.ˊ(LatLng(lat, lng)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ReverseGeoCodeResponse>() {
                    override fun onNext(r: ReverseGeoCodeResponse) {
                        // setData returns a stream of further selection results, and each one goes
                        // back through handleMapActions, e.g. a Confirm from the card.
                        card.setData(r, LatLng(lat, lng)).subscribe { handleMapActions(it) }
                        if (!mapMoved) {
                            addHistoryEntry(r, lat, lng)
                        }
                    }

                    // Loading is hidden on completion or error, not in onNext.
                    override fun onCompleted() {
                        card.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        card.hideLoading()
                        card.onReverseGeocodeError()
                    }
                })

    }
}
