/*
 * Loads the cards of a shuffle list page and turns each response into a ListState through
 * ShuffleStore, which keeps per-page state keyed by the display params. A first load resolves the
 * page's filter options into a query on the page url, fetches cards for the location selected on
 * the home screen, saves the params and, once the fetch completes, posts a list-shown analytics
 * event. Later fetches read the next url stored for the page's filter instead. The inner classes
 * wrap these steps as RxJava and Kotlin function objects bound to one page or one dish.
 */
package app.core



import com.obvaria.food.viewmodels.copy
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.analytics.events.ListShownEvent
import com.obvaria.food.model.Discovery
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.components.shuffle.ShuffleCard
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.viewmodels.DishListItem
import java.net.URI
import java.util.concurrent.Callable
import java.util.regex.Pattern
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1

class ShuffleLoader @Inject constructor(
    val repository: PoiMetadataAdapter.FoodRepository,
    val analyticsService: AnalyticsService,
    val cartService: CartService,
    val store: ShuffleStore,
    private val poiWorkflow: DestinationLocationController,
    val filterWorkflow: BaseFilterViewModel
) {

    /**
     * The filter options arrive once and become a filtered uri; only then is the location read and
     * the request made, so both reflect the moment the options resolve.
     */
    fun loadShuffle2(params: ShuffleParams): Observable<ListState> {
        return filterWorkflow
            .observeOptions(params.filterType)
            .map { it.filterQuery(URI(params.url)) }
            .flatMapObservable { uri ->
                val location = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()

                // Operators run in chain order, so saveParams runs before handleResponse for each
                // response, and the completion hook fires after the last response has been mapped,
                // letting sendAnalytics count the cards the store now holds.
                repository.foodApi.getShuffleCard(uri.uri.toString(), RegexUtil.toLatLngText(location), location.accuracy.toString())
                    .doOnNext { store.saveParams(params) }
                    .doOnCompleted { sendAnalytics(params) }
                    .map { store.handleResponse(uri.hasFilters, it, params.displayParams) }
            }
    }

    /** Fetches the page's cards again from its stored url and rebuilds the page's list state. */
    fun getShuffleData(displayParams: ShuffleDisplayParams): Observable<ListState> =
        Observable.defer { FetchShuffleCardAction(displayParams)() }.map(ShuffleCardMapper(displayParams))

    /** The list state built from the cards already stored for the page. */
    fun getStoredData(displayParams: ShuffleDisplayParams): ListState = store.buildViewState(false, displayParams)

    /** Where the page was opened from. */
    fun getSourceName(displayParams: ShuffleDisplayParams): String = store.getState(displayParams).shuffleParams.source ?: ""

    /** The current state of the page's filter; the restaurant page takes its selected filters. */
    fun checkActiveFilter(filterType: FilteringType): Observable<FilterState> = filterWorkflow.getFilterState(filterType)

    /** The page's source together with its discovery, as checkout takes them. */
    fun getSelection(displayParams: ShuffleDisplayParams): kotlin.Pair<String, Discovery> =
        store.getState(displayParams).shuffleParams.run { kotlin.Pair(source ?: "", discovery) }

    /**
     * Each filter event posts one ListShownEvent; an error in the filter stream becomes an empty
     * FilterAnalyticalData, so one event is still posted.
     */
    private fun sendAnalytics(params: ShuffleParams): Subscription {
        return filterWorkflow.observeFilterEvents(params.filterType)
            .onErrorReturn { FilterAnalyticalData() }
            .subscribe({ filterState ->
                val tracking = store.getState(params.displayParams).tracking
                val list = store.getState(params.displayParams).cards
                // Only restaurant cards count: five stored cards of which three are restaurants
                // give 3.
                val cardsCount = list.count { it.cardType == ShuffleCard.RESTAURANT_CARD.type }
                // the part of the url after "?", empty when there is none
                val urlParts = params.url.split(Pattern.compile("\\?"))

                // Splitting "a?b?c" gives three parts, so only "b" is sent as the query part.
                analyticsService.shuffleAnalytics.listAnalyticsBus.post(
                    ListShownEvent(
                        null,
                        params.discovery.source,
                        params.url,
                        params.location, // the list type (category) travels as the params' 4th field
                        if (urlParts.size > 1) urlParts[1] else "",
                        cardsCount,
                        tracking?.searchId,
                        tracking?.searchVersion,
                        tracking?.experimentId,
                        filterState?.availableQuickChoices,
                        filterState?.hasChoices ?: false,
                        1
                    )
                )
            }, {})
    }


    /**
     * Maps a response for a follow-up fetch, always passing false for hasFilters.
     */
    inner class ShuffleCardMapper(
        private val displayParams: ShuffleDisplayParams
    ) : Func1<CardBaseResponse, ListState> {
        override fun call(it: CardBaseResponse): ListState {
            return store.handleResponse(false, it, displayParams)
        }
    }

    /**
     * Yields a no-op list state carrying only the stored page title, without any fetch.
     */
    inner class ShuffleSectionCallable(
        private val displayParams: ShuffleDisplayParams
    ) : Callable<ListState> {
        override fun call(): ListState {
            return ListState.NoOpListState(store.getState(displayParams).pageTitle)
        }
    }

    inner class FetchShuffleCardAction(
        private val displayParams: ShuffleDisplayParams
    ) : Function0<Observable<CardBaseResponse>> {

        override fun invoke(): Observable<CardBaseResponse> {

            // The next url is chosen by the page's current filter, so each filter keeps its own
            // position in the list.
            val url = store.getState(displayParams).nextPageUrlMap[displayParams.filter]
            val location = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()

            // A missing or blank url yields one empty response instead of a request, so
            // getShuffleData still emits a state built from an empty response.
            return if (url == null) {
                return Observable.just(CardBaseResponse())
            } else if (url.isBlank()) {
                Observable.just(CardBaseResponse())
            } else {
                repository.foodApi.getShuffleCard(url, RegexUtil.toLatLngText(location), location.accuracy.toString())
            }

        }
    }


    /**
     * Produces the dish to store after a quantity change.
     */
    inner class DishAddedFunction(
        private val dish: DishListItem.DishItem,
        private val shuffleParams: ShuffleParams,
        private val newQuantity: Int,
        private val changeResto: () -> Unit,
        private val source: SourceOfDishAddedOrRemoved
    ) : Function1<DishListItem.DishItem?, DishListItem.DishItem> {
        override fun invoke(p1: DishListItem.DishItem?): DishListItem.DishItem {
            // An existing item keeps its own fields and takes the new quantity; with no existing
            // item the given dish is used with that quantity.
            return if (p1 != null) p1.copy(quantity = newQuantity) else dish.copy(quantity = newQuantity)
        }
    }

    inner class DishAddedSubscriber(
        private val item: DishListItem.DishItem,
        private val params: ShuffleParams,
        private val position: Int,
        private val changeResto: () -> Unit,
        private val source: SourceOfDishAddedOrRemoved
    ) : Action1<Boolean> {

        /**
         * Analytics are sent only when the cart change succeeded; a failure sends nothing.
         */
        override fun call(isSucceed: Boolean) {
            if (isSucceed) {
                analyticsService.dishAnalytics.sendDishAddedOrRemoved(item, source, position)
            }
        }
    }

}
