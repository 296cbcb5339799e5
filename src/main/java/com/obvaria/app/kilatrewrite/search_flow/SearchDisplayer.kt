/*
 * Fetches places for a search term and shows them in the list, or shows an empty or error state
 * instead. showSearch turns on loading first, then runs the autocomplete or full-text endpoint on
 * an IO thread. Results come back on the main thread. On success, a select-via-map row is put in
 * front of the results and passed to Callback, and then only the list is shown. On failure, the
 * error is mapped to one of the empty or error displayers.
 */
package com.obvaria.app.kilatrewrite.search_flow

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import app.core.ApiError
import app.core.LocalizedStringProvider
import app.core.toApiError
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SearchResponse
import com.obvaria.app.kilatrewrite.api.SearchResponseData
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.google.android.gms.maps.model.LatLng
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchDisplayer(private val rideAPI: RideAPI,
                      private val serviceType: Int,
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
                      private val firebaseRemoteConfigService: LocalizedStringProvider,
                      private val callBack: Callback) {

    interface Callback {
        fun setSearchList(searchList: List<PoiItem>)
    }

    /**
     * Loading is shown before the request starts. On success, showSearchView hides it again.
     */
    fun showSearch(searchTerm: String, searchType: SearchType) {
        loadingDisplayer.showLoading()
        fetchSearchResults(searchTerm, searchType, { list ->
            handleSearchFetchSuccess(list)
        }, { e ->
            handleSearchFetchError(e)
        })
    }

    /**
     * Hides every loading, empty and error layout, and the error state's select-via-map option, so
     * that only the list stays visible.
     */
    private fun showSearchView() {
        errorDisplayer.hideSelectViaMapInErrorState()
        serverErrorLayout.visibility = View.GONE
        networkErrorLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        noHistoryLayout.visibility = View.GONE
        noSearchResultsLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun fetchSearchResults(searchTerm: String, searchType: SearchType, onSuccess: (List<HistoryItem>) -> Unit, onError: (Throwable) -> Unit) {
        // Because this when is used as an expression, every SearchType needs a branch. A new
        // search type will not compile until it gets one.
        val searchResults: Single<SearchResponse> = when(searchType) {
            SearchType.AUTOCOMPLETE -> rideAPI.getSearchResults(searchTerm, serviceType, currentLocation?.toGojekString())
            SearchType.FULL_TEXT -> rideAPI.getFullTextSearchResults(searchTerm, serviceType, currentLocation?.toGojekString())
        }
        // The response's data is emitted item by item, wrapped as HistoryItem, and collected by
        // toList into one list. So onSuccess runs once per request. The request runs on the IO
        // scheduler, and the callbacks run on the main thread, because they change view
        // visibility.
        searchResults
                .flatMapObservable<SearchResponseData> { response: SearchResponse -> Observable.from(response.data) }
                .map<HistoryItem> { data ->  HistoryItem(data) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    onSuccess(result)
                }, { error ->
                    onError(error)
                })
    }

    /**
     * An empty result shows the empty state without calling setSearchList, so the list itself is
     * left unchanged.
     */
    private fun handleSearchFetchSuccess(list: List<HistoryItem>) {
        if (list.isEmpty()) {
            emptyDisplayer.showEmptySearch()
        } else {
            // The select-via-map row always comes first. For example, 3 results give a list of 4,
            // with the map row at index 0.
            val searchList = listOf<PoiItem>(SelectViaMapItem.INSTANCE) + list
            callBack.setSearchList(searchList)
            showSearchView()
        }
    }

    /**
     * NoConnection shows the network error state; a server error shows the server error state.
     */
    private fun handleSearchFetchError(e: Throwable) {
        // An ApiError.Errors response is shown as "no results", and ApiError.Empty goes to auth
        // error handling.
        when (e.toApiError()) {
            is ApiError.Errors -> emptyDisplayer.showEmptySearch()
            is ApiError.NoConnection -> errorDisplayer.showNetworkError(true)
            is ApiError.ServerError, is ApiError.Unknown -> errorDisplayer.showServerError(true)
            is ApiError.Empty -> errorDisplayer.handleAuthError(true)
        }
    }
}
