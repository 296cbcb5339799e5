package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.analytics.events.TabClickedEvent
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.components.shuffle.ShuffleCard
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.network.response.shuffle.CardResponse
import java.net.URI
import javax.inject.Inject
import java.net.URLEncoder
import rx.Observable

/**
 * The search workflow of the food search screen: keeps the search state in [discoveryViewModel],
 * runs keyword searches over the restaurants list endpoint and reads recent searches and
 * suggestions.
 */
class ShuffleController @Inject constructor(
  private val shuffleLoader: ShuffleLoader,
  private val repository: PoiMetadataAdapter.FoodRepository,
  private val poiWorkflow: DestinationLocationController,
  private val analyticsService: AnalyticsService,
  val discoveryViewModel: DiscoveryViewModel,
  val filterManager: BaseFilterViewModel
) {

  /** Texts of tapped pills, for the search bar. */
  val pillSearchText: Observable<String>
    get() = shuffleLoader.store.pillSearchSubject

  /** Starts a search session with the screen's params; the rest of the state starts empty. */
  fun initSearch(params: SearchParams) {
    discoveryViewModel.state = DiscoveryViewModel.State.copy(
        DiscoveryViewModel.State(), null, null, params, null, null, 1 or 2 or 8 or 16)
  }

  /** Emits whenever the selected filter choices of [type] change. */
  fun filterChanges(type: FilteringType): Observable<*> = filterManager.getSelectedChoices(type)

  /** The empty state's "clear filter" drops the selected restaurant filters. */
  fun refreshFilters(isEmptyState: Boolean) {
    if (isEmptyState) {
      filterManager.selectAll(FilteringType.RESTAURANT_SEARCH)
    }
  }

  /** Remembers the selected result tab. */
  fun persistDiscoverySelection(index: Int, name: String) {
    discoveryViewModel.state = DiscoveryViewModel.State.copy(
        discoveryViewModel.state, null, null, null, null, kotlin.Pair(index, name), 1 or 2 or 4 or 8)
  }

  /** Reports a switch from the current result tab to the tapped one, then remembers it. */
  fun trackDiscoverySelection(index: Int, name: String) {
    val current = discoveryViewModel.state.currentTab
    analyticsService.searchAnalyticsService.eventBus.post(
        TabClickedEvent("Search", current.first, current.second, index, name))
    persistDiscoverySelection(index, name)
  }

  /** A keyword picked from the recent searches. */
  fun updateDiscoverySearch(query: String) {
    discoveryViewModel.state = DiscoveryViewModel.State.copy(
        discoveryViewModel.state, query, null, null, null, null, 2 or 4 or 8 or 16)
  }

  /** The suggestion cards already received for the suggestions page. */
  fun cachedSuggestions(): List<CardResponse> =
      shuffleLoader.store.getState(ShuffleDisplayParams.createSuggestionsPageParams(SUGGESTIONS_URL)).cards

  fun fetchSearchSuggestions(): Observable<FilterState2> =
      Observable.just(FilterState2.Recommendations(SUGGESTIONS_URL))

  fun deriveRecentSearch(): FilterState2 =
      FilterState2.RecentSearch(RecentSearchViewModel(repository.getRecentSearches()))

  /**
   * Saves the keyword as a recent search and fetches its first page with the selected filters:
   * the restaurant tab shows when restaurant cards came back, the dish tab when dish lists did.
   */
  fun searchRestaurants(query: String): Observable<FilterState2> {
    repository.saveRecentSearch(query)
    val url = String.format(RESTAURANTS_URL, "search=" + URLEncoder.encode(query, "UTF-8"))
    discoveryViewModel.state = DiscoveryViewModel.State.copy(
        discoveryViewModel.state, null, query, null, url, null, 1 or 4 or 16)
    return filterManager.observeOptions(FilteringType.RESTAURANT_SEARCH)
        .map { it.filterQuery(URI(url)) }
        .toObservable()
        .flatMap { uri ->
          val location = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()
          repository.foodApi.getShuffleCard(uri.uri.toString(), RegexUtil.toLatLngText(location), location.accuracy.toString())
              .map { response ->
                val cards = response.data.cards
                val hasDishes = cards.any { it.cardType == ShuffleCard.DISH_LIST_CARD.type }
                val hasRestaurants = cards.any { it.cardType != ShuffleCard.DISH_LIST_CARD.type }
                if (!hasDishes && !hasRestaurants) {
                  FilterState2.Empty(uri.hasFilters)
                } else {
                  FilterState2.Result2(hasRestaurants, hasDishes, uri.hasFilters, url,
                      discoveryViewModel.resolveDiscovery())
                }
              }
        }
  }

  companion object {
    private const val RESTAURANTS_URL = "gofood/consumer/v3/restaurants?%s"
    private const val SUGGESTIONS_URL = "/gofood/consumer/v1/recommended/restaurants?"
  }
}
