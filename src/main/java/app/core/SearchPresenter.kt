/*
 * Drives a search screen by wiring the view's streams to the workflow, turning each query into a
 * loading state and a fetch, and rendering the result or an error dialog. Every user-action stream
 * the view returns is routed to handleUserAction. Queries at or above the configured minimum
 * length run a restaurant search. Shorter queries fetch suggestions when that feature is on, and
 * otherwise derive recent searches. A change to the restaurant filters rebuilds the results
 * pipeline, and unsubscribeAll releases all six subscriptions.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.ui.search.SearchContract
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import app.core.FilterState2.RecentSearch
class SearchPresenter @Inject constructor(
  private val workflow: ShuffleController,
  private val localConfig: LocalConfig,
  private val featureConfig: FeatureConfig
) : SearchContract.Presenter() {

  private var searchSubscription: Subscription? by SubscriptionHolder()
  private var pillSearchTextSubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  private var errorSubscription: Subscription? by SubscriptionHolder()
  private var tabLayoutSubscription: Subscription? by SubscriptionHolder()
  private var filterMonitoringSubscription: Subscription? by SubscriptionHolder()

  /**
   * The search is initialised and every restaurant-search filter is selected before any stream is
   * subscribed.
   */
  override fun subscribe() {
    workflow.initSearch(view.filters)
    workflow.filterManager.selectAll(FilteringType.RESTAURANT_SEARCH)

    tabLayoutSubscription = view.searchResults
        .subscribe(this::handleUserAction)

    subscribeSearchResults()

    pillSearchTextSubscription = workflow.pillSearchText
        .subscribe({ view.showQuery(it) }, {})

    // Re-runs the search whenever the restaurant filters change.
    filterMonitoringSubscription = workflow.filterChanges(FilteringType.RESTAURANT_SEARCH)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ subscribeSearchResults() }, {})
  }

  override fun setEmptyState(isEmptyState: Boolean) {
    workflow.refreshFilters(isEmptyState)
  }

  override fun unsubscribeAll() {
    searchSubscription?.unsubscribe()
    pillSearchTextSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    errorSubscription?.unsubscribe()
    tabLayoutSubscription?.unsubscribe()
    filterMonitoringSubscription?.unsubscribe()
  }

  /**
   * Each query is cast to SearchAction, and switchMap drops the pending fetch for an older query
   * when a newer one arrives, so only the latest result is rendered. An error ends this chain.
   * Retry is what subscribes it again.
   */
  private fun subscribeSearchResults() {
    searchSubscription =
        view.lifecycleState
            .map { (it as SearchAction).query }
            .doOnNext(this::showLoading)
            .switchMap(this::fetchData)
            .doOnNext {
              hideLoading()
            }
            .subscribe(
                {
                  showDataSubscription = view.render(it)
                      .subscribe(this::handleUserAction)
                },
                {
                  errorSubscription = view.onActionSelected(ErrorDialogState(it))
                      .subscribe(this::handleUserAction)
                }
            )
  }

  private fun hideLoading() {
    view.setLoading(false)
  }

  private fun handleUserAction(loggingStatus: UserAction) {
    when (loggingStatus) {
      is EventTypes.ItemAdded -> view.showResultCount(loggingStatus.keyword)
      is EventTypes.ItemUpdated -> workflow.persistDiscoverySelection(
          loggingStatus.index,
          loggingStatus.name
      )
      is EventTypes.ItemChanged -> {
        // Index 0 counts as the empty state: index 0 passes true to refreshFilters, and index 2
        // passes false.
        setEmptyState(loggingStatus.index == 0)
        workflow.trackDiscoverySelection(
            index = loggingStatus.index,
            name = loggingStatus.name
        )
      }
      is CuisineAction -> when (loggingStatus) {
        is CuisineAction.Select, CuisineAction.Clear -> {
          errorSubscription?.unsubscribe()
          view.clearSearch()
        }
        is CuisineAction.Retry -> {
          // The error ended the search pipeline, so Retry rebuilds it and restores the last query,
          // or an empty string if there is none.
          errorSubscription?.unsubscribe()
          subscribeSearchResults()
          view.showQuery(workflow.discoveryViewModel.state.lastQuery ?: "")
        }
        is CuisineAction.Dismiss -> view.clearSearch()
        else -> {}
      }
      is ActionSelectedKeyword -> {
        workflow.updateDiscoverySearch(loggingStatus.query)
        view.showQuery(loggingStatus.query)
      }
    }
  }

  /**
   * Uses the same branch order as fetchData. With a minimum length of 3, "pi" shows no spinner,
   * and if suggestions are enabled with none cached, it calls view.onBack.
   */
  private fun showLoading(query: String) {
    if (query.length >= localConfig.minQueryLength()) {
      view.showLoading()
    } else if (featureConfig.isSearchSuggestionsEnabled()) {
      if (workflow.cachedSuggestions().isEmpty()) {
        view.onBack()
      }
    }
  }

  /**
   * Picks the source for one query. With a minimum length of 3, "pizza" searches restaurants,
   * while "pi" fetches suggestions if they are enabled and recent searches otherwise.
   */
  private fun fetchData(query: String): Observable<out FilterState2> {
    return if (query.length >= localConfig.minQueryLength()) {
      workflow.searchRestaurants(query)
    } else if (featureConfig.isSearchSuggestionsEnabled()) {
      workflow.fetchSearchSuggestions()
    } else {
      // fromCallable delays deriveRecentSearch until subscription, so it runs inside the switchMap
      // for each query.
      Observable.fromCallable { workflow.deriveRecentSearch() }
    }
  }
}
