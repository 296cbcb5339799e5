/*
 * On start, listens for restaurant-search filter events and reports each event's selected choices
 * to analytics under the type name, lowercased and then capitalized.
 */
package app.core

import android.annotation.SuppressLint
import com.obvaria.food.ui.filter.FilteringType.RESTAURANT_SEARCH
import java.util.Locale
import javax.inject.Inject

class SearchFilterPresenter @Inject constructor(
    private val filterWorkflow: BaseFilterViewModel,
    private val analyticsService: AnalyticsService
) :
    EmptyFilteredSearchContract.Presenter() {
  @SuppressLint("DefaultLocale")
  override fun start() {
    filterWorkflow.observeFilterEvents(RESTAURANT_SEARCH).doOnSubscribe {
      // The options are requested in doOnSubscribe, so the load starts only once the event stream
      // is subscribed.
      filterWorkflow.getFilterOptions(RESTAURANT_SEARCH).subscribe()
    }.subscribe(
        { event ->
          analyticsService.searchFilterAnalytics.clearFilterEmptyState(
              RESTAURANT_SEARCH.typeName.toLowerCase(Locale.getDefault()).capitalize(),
              event.selectedChoices
          )
        },
        {}
    )
  }
}
