package app.core

import com.obvaria.app.poisearch.api.SearchResponseData

/** Hands a POI search response's results to the search results controller. */
class Function1sHandler(private val displayer: SearchResultsController) : (List<SearchResponseData>) -> Unit {
    override fun invoke(list: List<SearchResponseData>) = displayer.onSearchResults(list)
}

/** Hands a failed POI search to the search results controller. */
class ErrorStateHandler(private val displayer: SearchResultsController) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = displayer.onSearchError(e)
}
