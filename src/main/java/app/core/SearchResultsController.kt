/*
 * Renders search results or search failures into the shared adapter and state layouts.
 * onSearchResults gets the result list and onSearchError gets the failure. A non-empty list
 * replaces the adapter's search results, switches it to search mode and leaves only the list
 * visible. An empty list or an error is turned into one of the empty, network, server or auth
 * error states through the two displayers.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.obvaria.app.poisearch.api.POISearchAPI
import com.obvaria.app.poisearch.api.SearchResponseData
import com.obvaria.app.poisearch.search_and_history_view.QueryType
import com.obvaria.app.poisearch.search_and_history_view.SearchAndHistoryAdapter
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.app.kilatrewrite.search_flow.ErrorDisplayer
import com.obvaria.app.kilatrewrite.search_flow.LoadingDisplayer
import com.google.android.gms.maps.model.LatLng

class SearchResultsController(val searchAPI: POISearchAPI,
                          val page: Int, val userLocation: LatLng?, val loadingDisplayer: LoadingDisplayer,private val emptyDisplayer: SearchStateDisplays.EmptyStateDisplayer,private val errorDisplayer: ErrorDisplayer
                          ,private val adapter: SearchAndHistoryAdapter, private val loadingLayout: AsphaltShimmer,
                          private val noHistoryLayout: LinearLayout,
                          private val noSearchResultsLayout: LinearLayout,
                          private val serverErrorLayout: LinearLayout,
                          private val networkErrorLayout: LinearLayout,
                          private val recyclerView: RecyclerView){
    /**
     * An empty list shows the no-results state and leaves the adapter's previous search results in
     * place.
     */
    internal fun onSearchResults(list: List<SearchResponseData>) {
        if (list.isEmpty()) {
            emptyDisplayer.showNoSearchResults()
        } else {
            adapter.searchResults.clear()
            adapter.searchResults.addAll(list)

            // The mode change re-notifies only when needed. The select-via-map row is then always
            // shown for search results, unlike history, where it follows the card state.
            if (adapter.queryType != QueryType.SEARCH) {
                adapter.queryType = QueryType.SEARCH
                adapter.notifyDataSetChanged()
            }
            adapter.showSelectViaMap = true
            adapter.notifyDataSetChanged()
            errorDisplayer.hideSelectViaMapInErrorState()
            // Hides every state layout and the shimmer, so the list is the only visible view.
            serverErrorLayout.visibility = View.GONE
            networkErrorLayout.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            noHistoryLayout.visibility = View.GONE
            noSearchResultsLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE

        }
    }

    /**
     * Maps the error to a state; no-connection, server and unknown errors always render as if the
     * card were expanded.
     */
    internal fun onSearchError(e: Throwable) {
        val apiError = e.toApiError()
        // Errors goes to the no-results state rather than an error screen, and Empty is handed to
        // handleAuthError.
        when(apiError) {
            is ApiError.NoConnection -> {
                errorDisplayer.showNetworkError(true)
            }
            is ApiError.Errors -> {
                emptyDisplayer.showNoSearchResults()
            }
            is ApiError.ServerError -> {
                errorDisplayer.showServerError(true)
            }
            is ApiError.Unknown -> {
                errorDisplayer.showNetworkError(true)
            }
            is ApiError.Empty -> {
                errorDisplayer.handleAuthError(true)
            }
        }
    }


}
