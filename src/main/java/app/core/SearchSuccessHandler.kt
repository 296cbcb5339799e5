/*
 * Passes each successful search result list to the controller's onSearchResults, which renders it
 * or the no-results state.
 */
package app.core

import com.obvaria.app.poisearch.api.SearchResponseData

class SearchSuccessHandler( private val controller: SearchResultsController) : Function1<List<SearchResponseData>,Unit> {
            override fun invoke(it: List<SearchResponseData>) {
            controller.onSearchResults(it)
        }
}
