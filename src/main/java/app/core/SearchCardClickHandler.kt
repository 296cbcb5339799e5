/*
 * Turns clicks in the search-and-history list into a pickup or destination choice, depending on
 * the `locationType` fixed at construction. Each handled click first dismisses the card, and only
 * in the lambda passed to `dismiss` does it call the matching listener. Search results and history
 * entries become a `PoiSuggestion` for pickup or a `PoiHistoryItem` for destination, tagged with
 * the selection type and the clicked rank. For any other location type, result and history clicks
 * do nothing, not even dismissing the card.
 */
package app.core

import com.obvaria.app.poisearch.SearchCard
import com.obvaria.app.poisearch.api.HistoryResponse
import com.obvaria.app.poisearch.api.SearchResponseData
import com.obvaria.app.poisearch.search_and_history_view.SearchAndHistoryAdapter
import com.google.android.gms.maps.model.LatLng
import com.obvaria.app.kilatrewrite.extensions.convertStringToLatLng

class SearchCardClickHandler(
    private val locationType: SearchCard.LocationType,
    private val dismissibleOrSnapCard: CardController,
    private val pickupListener: ((PoiSuggestion, SearchCard.SelectionType, Int) -> kotlin.Unit)?,
    private val destinationListener: ((PoiHistoryItem, SearchCard.SelectionType, Int) -> kotlin.Unit)?,
    private val selectViaMapClickListener: (SearchCard.LocationType) -> kotlin.Unit
) : SearchAndHistoryAdapter.ItemClickListener {
    /**
     * Unlike the result clicks, this dismisses the card and forwards `locationType` whatever its
     * value.
     */
    override fun onSelectViaMapClicked() {
        dismissibleOrSnapCard.dismiss { selectViaMapClickListener.invoke(locationType) }
    }

    override fun onSearchResultClicked(searchItem: SearchResponseData, rank: Int) {
        when(locationType) {
            SearchCard.LocationType.PICKUP -> {
                dismissibleOrSnapCard.dismiss {
                    // If `pickupListener` is null, the click only dismisses the card.
                    pickupListener?.invoke(
                        PoiSuggestion(
                            searchItem.address!!,
                            searchItem.name!!,
                            LatLng(searchItem.latitude!!.toDouble(), searchItem.longitude!!.toDouble()),
                            searchItem.placeId
                        ),
                        SearchCard.SelectionType.SEARCH,
                        rank
                    )
                }
            }
            SearchCard.LocationType.DESTINATION -> {
                dismissibleOrSnapCard.dismiss {
                    // `PoiHistoryItem` takes the place id before the coordinate, unlike
                    // `PoiSuggestion`.
                    destinationListener?.invoke(
                        PoiHistoryItem(
                            searchItem.address!!,
                            searchItem.name!!,
                            searchItem.placeId,
                            LatLng(searchItem.latitude!!.toDouble(), searchItem.longitude!!.toDouble())
                        ),
                        SearchCard.SelectionType.SEARCH,
                        rank
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * History entries keep their coordinate as a string, which `convertStringToLatLng` parses.
     */
    override fun onHistoryClicked(historyItem: HistoryResponse, rank: Int) {
        when(locationType) {
            SearchCard.LocationType.PICKUP -> {
                dismissibleOrSnapCard.dismiss {
                    // The pickup form also carries the entry's distance and notes.
                    pickupListener?.invoke(
                        PoiSuggestion(
                            historyItem.address,
                            historyItem.name,
                            convertStringToLatLng(historyItem.latLng),
                            historyItem.placeId,
                            historyItem.distance,
                            historyItem.notes
                        ),
                        SearchCard.SelectionType.HISTORY,
                        rank
                    )
                }
            }
            SearchCard.LocationType.DESTINATION -> {
                dismissibleOrSnapCard.dismiss {
                    // The destination form drops distance and notes, keeping only address, name,
                    // place id and coordinate.
                    destinationListener?.invoke(
                        PoiHistoryItem(
                            historyItem.address,
                            historyItem.name,
                            historyItem.placeId,
                            convertStringToLatLng(historyItem.latLng)
                        ),
                        SearchCard.SelectionType.HISTORY,
                        rank
                    )
                }
            }
            else -> {}
        }
    }
}
