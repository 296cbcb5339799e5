/*
 * Shows a location history list for a pickup or destination search card. load first reuses history
 * already cached in the adapter. If nothing is cached and no empty state is visible, it shows
 * loading and fetches one page of history off the main thread. Results are delivered back on the
 * main thread. A non-empty result replaces the adapter's history and makes the list the only
 * visible view. An empty result or a failure goes to the empty-state displayer or the error
 * displayer.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.obvaria.app.poisearch.SearchCard
import com.obvaria.app.poisearch.api.HistoryResponse
import com.obvaria.app.poisearch.api.POISearchAPI
import com.obvaria.app.poisearch.search_and_history_view.QueryType
import com.obvaria.app.poisearch.search_and_history_view.SearchAndHistoryAdapter
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.app.kilatrewrite.search_flow.ErrorDisplayer
import com.obvaria.app.kilatrewrite.search_flow.LoadingDisplayer
import com.google.android.gms.maps.model.LatLng
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.functions.Action1
import com.obvaria.app.kilatrewrite.extensions.toGojekString
class PoiSearchController2(private val locationType: SearchCard.LocationType,private val searchAPI: POISearchAPI,
                           private val page: Int, private val query: String?,private val userLocation: LatLng?,
                           private val loadingDisplayer: LoadingDisplayer,private val emptyDisplayer: SearchStateDisplays.EmptyStateDisplayer,
                           private val errorDisplayer: ErrorDisplayer,private val adapter: SearchAndHistoryAdapter,
                           private val loadingLayout: AsphaltShimmer,
                           private val noHistoryLayout: LinearLayout,
                           private val noSearchResultsLayout: LinearLayout,
                           private val serverErrorLayout: LinearLayout,
                           private val networkErrorLayout: LinearLayout,
                           private val recyclerView: RecyclerView){


    private var isHistoryShown: Boolean = false


    /**
     * The checks run in order: cached history, then a visible no-history layout, then a network
     * fetch.
     */
    fun load(isCardExpanded: Boolean) {
        if(adapter.historyResults.isNotEmpty()) {
            showHistory(isCardExpanded)
        } else if(adapter.historyResults.isEmpty() && noHistoryLayout.visibility == View.VISIBLE) {
            emptyDisplayer.setLoading(isCardExpanded)
        } else {
            loadingDisplayer.showLoading()
            fetchHistory( onSuccess = {
                onHistoryLoaded(isCardExpanded, it)
            },onError = {
                handleHistoryError(isCardExpanded, it)
            })
        }
    }


    /**
     * Switches the adapter to history mode only when needed, and makes the select-via-map row
     * follow the card's expanded state. It then hides every state layout and the shimmer, so only
     * the list is visible.
     */
    private fun showHistory(isCardExpanded: Boolean) {
        if (adapter.queryType != QueryType.HISTORY) {
            adapter.queryType = QueryType.HISTORY
            adapter.notifyDataSetChanged()
        }
        errorDisplayer.hideSelectViaMapInErrorState()
        if (isCardExpanded) {
            adapter.showSelectViaMap = true
            adapter.notifyDataSetChanged()
        } else {
            adapter.showSelectViaMap = false
            adapter.notifyDataSetChanged()
        }
        serverErrorLayout.visibility = View.GONE
        noHistoryLayout.visibility = View.GONE
        noSearchResultsLayout.visibility = View.GONE
        networkErrorLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
    }

    private fun fetchHistory( onSuccess: (List<HistoryResponse>) -> Unit,  onError: (Throwable) -> Unit) {
        // PICKUP cards request "from" history; every other location type requests "to".
        var type = if (locationType.equals(SearchCard.LocationType.PICKUP)) "from" else "to"
        // With a null query no request is made; a bare Throwable goes straight to
        // handleHistoryError, like any other failure.
        if(query != null) {
            // Passes 100 and page as the last two arguments, and works on the io scheduler.
            // Results are delivered on the main thread, so the callbacks can touch views.
            searchAPI.getUserLocationHistory(query,userLocation?.toGojekString(), type, 100, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HistorySuccessAction(onSuccess), HistoryErrorAction(onError) as Action1<Throwable>)
        } else {
            onError(Throwable())
        }
    }


    private fun onHistoryLoaded(isCardExpanded: Boolean, list: List<HistoryResponse>) {
        // An empty list shows the empty state unless page is 6. On page 6, an empty list still
        // replaces the cached history and shows the now-empty list.
        if (list.isEmpty() && page != 6) {
            emptyDisplayer.setLoading(isCardExpanded)

        } else {
            // Clearing before adding means the adapter holds only this response's entries, not an
            // accumulation across calls.
            adapter.historyResults.clear()
            adapter.historyResults.addAll(list)
            showHistory(isCardExpanded)
        }
    }

    /**
     * NoConnection and Errors both lead to the empty state, not an error screen. ServerError and
     * Unknown use the error layouts and pass the card's expanded state along. Empty is handed to
     * handleAuthError.
     */
    private fun handleHistoryError(isCardExpanded: Boolean, e: Throwable) {
        val apiError = e.toApiError()
        when(apiError) {
            is ApiError.NoConnection -> {
                emptyDisplayer.setLoading(isCardExpanded)
            }
            is ApiError.Errors -> {
                emptyDisplayer.setLoading(isCardExpanded)
            }
            is ApiError.ServerError -> {
                errorDisplayer.showServerError(isCardExpanded)
            }
            is ApiError.Unknown -> {
                errorDisplayer.showNetworkError(isCardExpanded)

            }
            is ApiError.Empty -> {
                errorDisplayer.handleAuthError(true)
            }
        }
    }
}
