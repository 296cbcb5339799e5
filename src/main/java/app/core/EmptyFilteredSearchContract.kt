package app.core

/**
 * Contract of the empty filtered-search page: its presenter is started when the user clears the
 * filter.
 */
interface EmptyFilteredSearchContract {
    abstract class Presenter {
        abstract fun start()
    }
}
