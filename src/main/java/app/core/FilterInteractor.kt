/*
 * Routes filter work for each FilteringType to the FilterStore and FoodFilterSource injected for
 * that type, and exposes the results as Rx streams. The store holds the shared filter state. Most
 * methods run one store operation inside fromCallable, so it runs when subscribed rather than when
 * called, then turn the returned store state into a FilterState through
 * BaseFilterViewModel.mapToFilterState. Data is fetched over the network only when the store has
 * none yet. Analytics events are built from the store state and the type name, lowercased with
 * spaces replaced.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.network.response.ChoiceResponse
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.foodcomponent.common.FilterSectionType
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Single
@Singleton
class FilterInteractor @Inject constructor(
  private val repository: Map<FilteringType, @JvmSuppressWildcards FoodFilterSource>,
  private val storeProvider: Map<FilteringType, @JvmSuppressWildcards FilterStore>,
  private val analyticsService: AnalyticsService
) : BaseFilterViewModel() {

  /**
   * error() throws IllegalStateException. Inside a fromCallable it reaches subscribers as onError;
   * elsewhere it is thrown straight to the caller.
   */
  fun getStore(key: FilteringType): FilterStore {
    return storeProvider[key] ?: error("Unknown filtering type.")
  }

  private fun getRepository(key: FilteringType): FoodFilterSource {
    return repository[key] ?: error("Unknown filtering type.")
  }

  /**
   * Emits once, for the first store state with fetched data, then completes. If observeState
   * completes before such a state appears, first() signals an error.
   */
  override fun observeFilterEvents(type: FilteringType): Single<FilterAnalyticalData> =
    getStore(type)
      .observeState
      .filter { it.dataFetched }
      .first()
      .map(FilterAnalyticalData::fromState)
      .toSingle()

  override fun observeOptions(type: FilteringType): Single<UriLoader> =
    Single.fromCallable { getStore(type).endBatch() }
      .map { UriLoader(it.choiceSelectionMap) }

  override fun getFilterViewState(type: FilteringType): Observable<FilterState> {
    // Emits the store's state only when its data is already fetched. Otherwise it is empty, which
    // makes switchIfEmpty subscribe to the fetch below.
    val observableFlowFilterViewUpdates = Observable.fromCallable { getStore(type).endBatch() }
      .filter { it.dataFetched }
      .mapToFilterState()

    // getRepository is called here, when the method is called, so a missing source throws even
    // when cached data would have been used. Each response is given to the store, and the state
    // that call returns is emitted.
    val networkFetchUpdates = getRepository(type)
      .getFilters(type)
      .map { getStore(type).setFilterResponse(it) }
      .mapToFilterState()

    // Only fetches from the network when no data has been fetched yet
    return observableFlowFilterViewUpdates.switchIfEmpty(networkFetchUpdates)
  }

  override fun observeFilter(type: FilteringType) = getStore(type)
    .observeState
    .mapToFilterState()

  override fun applyTextFilter(
    type: FilteringType,
    key: String,
    sectionKey: String
  ): Observable<FilterState> =
    Observable.fromCallable {
      // Returns a map only for a single-select section, e.g. choices a, b, c with key b give
      // {a=false, b=true, c=false} for applySelections. In any other case the one key is toggled.
      val choiceMap = findChoiceMap(type, key, sectionKey)
      choiceMap?.let { getStore(type).applySelections(it) } ?: getStore(type).toggleChoice(key)
    }
      .mapToFilterState()
      .doOnNext {
        // Reads the state again after the change, and tracks analytics only when the store is not
        // modifying selections in a batch.
        if (!getStore(type).endBatch().isBatchModifyingSelections) {
          val analyticalData = FilterAnalyticalData.fromState(getStore(type).endBatch())
          val filterType = type.typeName.toLowerCase(Locale.getDefault()).sanitize()
          analyticsService.trackQuickFilterApplied(filterType, analyticalData.selectedChoices)
        }
      }

  override fun applyRangeFilter(
    type: FilteringType,
    key: String,
    sectionKey: String
  ): Observable<FilterState> =
    Observable.fromCallable {
      // Uses the same single-select map as applyTextFilter but with replaceSelections. In any
      // other case the key is deselected, and no analytics are sent.
      val choiceMap = findChoiceMap(type, key, sectionKey)
      choiceMap?.let { getStore(type).replaceSelections(it) } ?: getStore(type).deselectChoice(key)
    }
      .mapToFilterState()

  override fun searchChoices(type: FilteringType, key: String): Observable<FilterState> =
    Observable.fromCallable { getStore(type).removeSelection(key) }
      .mapToFilterState()

  override fun searchFilterValues(type: FilteringType, key: String): Observable<FilterState> =
    Observable.fromCallable { getStore(type).selectChoice(key) }
      .mapToFilterState()

  override fun getFilterOptions(type: FilteringType): Observable<FilterState> =
    Observable.fromCallable { getStore(type).state }
      .mapToFilterState()

  /**
   * Skips states during batch modification and repeated selection sets. It then waits 300 ms
   * without a new set on the io scheduler, so a burst of changes yields only its last set.
   */
  override fun getSelectedChoices(type: FilteringType): Observable<Set<ChoiceResponse>> =
    getStore(type)
      .observeState
      .filter { !it.isBatchModifyingSelections }
      .map { it.selectedChoices }
      .distinctUntilChanged()
      .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())

  override fun resetFilter(type: FilteringType) {
    getStore(type).commit()
  }

  override fun clearAll(type: FilteringType) {
    getStore(type).selectAll()
  }

  /**
   * Runs the store's clearAll on each subscription; subscribing twice runs it twice.
   */
  override fun getFilterState(type: FilteringType): Observable<FilterState> =
    Observable.fromCallable { getStore(type).clearAll() }
      .mapToFilterState()

  override fun setSelectedIds(type: FilteringType, keys: Set<String>) {
    getStore(type).selectChoices(keys)
  }

  override fun toggleFilter(type: FilteringType) {
    getStore(type).startBatch()
  }

  override fun applyFilter(type: FilteringType) {
    getStore(type).reset()
  }

  override fun closeFilter(type: FilteringType) {
    // Reports the available full filter choices, not the selected ones.
    val analyticalData = FilterAnalyticalData.fromState(getStore(type).endBatch())
    val filterType = type.typeName.toLowerCase(Locale.getDefault()).sanitize()
    analyticsService.trackFilterTrayOpened(filterType, analyticalData.availableFullFilterChoices)
  }

  override fun clearSelection(type: FilteringType) {
    // Reports the currently selected choices under the sanitized type name.
    val analyticalData = FilterAnalyticalData.fromState(getStore(type).endBatch())
    val filterType = type.typeName.toLowerCase(Locale.getDefault()).sanitize()
    analyticsService.trackFilterTrayApplied(filterType, analyticalData.selectedChoices)
  }

  override fun selectAll(type: FilteringType) {
    getStore(type).clearSelections()
  }

  /** Analytics names use underscores in place of spaces, e.g. "restaurant search" -> "restaurant_search". */
  private fun String.sanitize(): String = replace(' ', '_')

  // For a single-select section, maps every choice key to whether it is the chosen one
  @JvmName("toFilterStates") // BaseFilterViewModel holds a static mapToFilterState(Observable)
  private fun Observable<FilterStore.State>.mapToFilterState(): Observable<FilterState> =
    BaseFilterViewModel.mapToFilterState(this)

  private fun findChoiceMap(
    type: FilteringType,
    choiceKey: String,
    sectionKey: String
  ): Map<String, Boolean>? {
    val filterState = getStore(type).endBatch()

    // Takes the first section with a matching key; if none matches, the result is null.
    val filter = filterState.fullFilters.find { it.sectionKey == sectionKey }

    // If choiceKey is not among the section's choices, every entry maps to false.
    return filter?.takeIf { it.typeId == FilterSectionType.SINGLE_SELECT.id }
      ?.choices
      ?.map { it.choiceKey }
      ?.associate { it to (it == choiceKey) }
  }
}
