package app.core

/**
 * Passes errors to the controller.
 */
class SearchErrorHandler(private val controller: SearchResultsController) : Function1<Throwable,Unit> {
        override fun invoke(it: Throwable) {
        controller.onSearchError(it)
    }
}
