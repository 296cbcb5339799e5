/*
 * Shows the location history list for a search card, reusing lists already cached in the POI state
 * manager when there are any. Otherwise it shows the loading state, then fetches history and
 * favorites together and caches both in the state manager. Afterwards it either hands the list to
 * the callback and reveals the recycler view, or routes to the empty or error displayers. After
 * the fetch, the expanded flag is read again from the search card, so the outcome follows the
 * card's state at that moment rather than when the request started.
 */
package com.obvaria.app.kilatrewrite.search_flow

import app.core.toApiError

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.obvaria.app.kilatrewrite.api.FavoriteResponse
import com.obvaria.app.kilatrewrite.api.HistoryResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.google.android.gms.maps.model.LatLng

import app.core.ApiError.Empty
import app.core.ApiError.Errors
import app.core.ApiError.NoConnection
import app.core.ApiError.ServerError
import app.core.ApiError.Unknown

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryDisplayer(
    private val locationType: SearchCard.LocationType,
    private val rideAPI: RideAPI,
    private val sendAPI: SendAPI,
    private val serviceType: Int,
    private val customerId: String,
    private val currentLocation: LatLng?,
    private val loadingDisplayer: LoadingDisplayer,
    private val emptyDisplayer: EmptyDisplayer,
    private val errorDisplayer: ErrorDisplayer,
    private val loadingLayout: AsphaltShimmer,
    private val noHistoryLayout: LinearLayout,
    private val noSearchResultsLayout: LinearLayout,
    private val serverErrorLayout: LinearLayout,
    private val networkErrorLayout: LinearLayout,
    private val recyclerView: RecyclerView,
    private val callback: Callback,
    private val poiStateManager: PoiStateManager,
    private val searchCard: SearchCard
) {

    /**
     * Receives the list to render; after a fetch it is called on the main thread.
     */
    interface Callback {
        fun setHistoryList(historyList: List<PoiItem>)
    }

    /**
     * The cardExpanded argument only decides whether cached data can be used; the fetch path
     * ignores it and reads the flag from the search card instead.
     */
    fun showHistory(cardExpanded: Boolean) {
        errorDisplayer.hideSelectViaMapInErrorState()
        if (poiStateManager.isDataAvailable(cardExpanded)) {
            callback.setHistoryList(poiStateManager.getPoiItemList(cardExpanded))
            showHistoryView()
        } else {
            loadingDisplayer.showLoading()
            // The list comes from the state manager rather than the response, because the fetch
            // stores the responses there before onSuccess runs.
            val onSuccess: () -> Unit = { handleHistoryFetchSuccess(poiStateManager.getPoiItemList(searchCard.isCardExpanded)) }
            val onError: (Throwable) -> Unit = { handleHistoryFetchError(it) }
            fetchHistoryResults(onSuccess, onError)
        }
    }

    /**
     * Makes the recycler view the only visible view among the six result-state views.
     */
    private fun showHistoryView() {
        serverErrorLayout.visibility = View.GONE
        noHistoryLayout.visibility = View.GONE
        noSearchResultsLayout.visibility = View.GONE
        networkErrorLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun fetchHistoryResults(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // "from" is sent for PICKUP and "to" for every other location type.
        val key = if (locationType == SearchCard.LocationType.PICKUP) "from" else "to"

        // Zip emits only once both sources have emitted, so an error from either source reaches
        // onError and nothing is cached. A null current location is passed as a null location
        // argument, and at most 100 history entries are requested.
        val zip = Observable.zip(
            rideAPI.getUserLocationHistory(customerId, currentLocation?.toGojekString(), key, 100, serviceType),
            getFavorites()) { historyResponse: List<HistoryResponse>,
          favorites: List<FavoriteResponse> ->
            Pair(historyResponse, favorites) }.
            map {
                // Cache both responses in the state manager before notifying the caller
                poiStateManager.setHistoryResponse(it.first)
                // The map yields Unit, so the success path carries no data and relies entirely on
                // these cache writes.
                poiStateManager.setFavoriteResponse(it.second)
            }
        // The network work runs on the io scheduler; callbacks run on the main thread because they
        // change view visibility.
        zip
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { onError(it) })
    }

    /**
     * When favorites are disabled, it emits an empty list at once so the zip can still complete.
     * Otherwise it converts each stored preference and collects the results into a single list.
     */
    private fun getFavorites(): Observable<List<FavoriteResponse>> {
        return if (poiStateManager.isFavoritesEnabled) sendAPI.getFavorites().flatMapObservable { Observable.from(it) }.map {
            FavoriteResponse.fromPreference(it)
        }.toList()
        else Observable.just(emptyList())
    }

    /**
     * An expanded card always shows the list, even an empty one; the empty view appears only for a
     * collapsed card when the state manager asks for it.
     */
    private fun handleHistoryFetchSuccess(poiItemList: List<PoiItem>) {
        val cardExpanded = searchCard.isCardExpanded
        if (cardExpanded || !poiStateManager.shouldShowEmptyView()) {
            callback.setHistoryList(poiItemList)
            showHistoryView()
        } else {
            emptyDisplayer.showEmptyHistory(cardExpanded)
        }
    }

    private fun handleHistoryFetchError(error: Throwable) {
        val cardExpanded = searchCard.isCardExpanded
        // Empty errors are treated as an auth failure rather than as an empty result.
        val apiError = error.toApiError()
        when (apiError) {
            is NoConnection -> errorDisplayer.showNetworkError(cardExpanded)
            is ServerError -> errorDisplayer.showServerError(cardExpanded)
            is Empty -> errorDisplayer.handleAuthError(cardExpanded)
            is Errors, is Unknown -> {
                // Generic errors fall back to the favorites error state only when favorites are
                // enabled, and otherwise to the plain empty-history view.
                if (poiStateManager.isFavoritesEnabled) emptyDisplayer.showFavoritesError(cardExpanded) else emptyDisplayer.showEmptyHistory(cardExpanded)
            }
        }
    }

}
