/*
 * Routes clicks from the place list to the caller's lambdas, depending on whether this card edits
 * the pickup or the destination. Search results, history entries and favorites are each wrapped in
 * PoiData with a header type and a SelectionType. The card is then dismissed, and the matching
 * listener gets the wrapped item inside the dismiss callback. Picking a place on the map also
 * waits for the dismissal. Header clicks and favorite removals go straight to their lambdas, and
 * the card stays open.
 */
package com.obvaria.app.kilatrewrite.search_flow

import com.obvaria.app.kilatrewrite.api.SearchResponseData
import com.obvaria.app.kilatrewrite.search_and_history_card.adapter.PoiItemAdapter.ItemClickListener
import com.obvaria.app.kilatrewrite.search_flow.SearchCard.LocationType
import com.obvaria.app.kilatrewrite.search_flow.SearchCard.SelectionType

class ItemClickHandler(private val locationType: SearchCard.LocationType,
                       private val dismissibleOrSnapCard: DismissibleOrSnapCard,
                       private val pickupSelectedListener: ((PoiData, SearchCard.SelectionType, Int) -> Unit)? = null,
                       private val destinationSelectedListener: ((PoiData, SearchCard.SelectionType, Int) -> Unit)? = null,
                       private val selectViaMapClickListener: (SearchCard.LocationType) -> Unit,
                       private val headerItemClickListener: (HeaderItem) -> Unit,
                       private val removeFavoriteItemClickListener: (FavoriteItem) -> Unit) : ItemClickListener {

    /**
     * The search result is wrapped in a HistoryItem, so it carries the same POI header as a
     * history entry. Only SelectionType.SEARCH tells the two apart.
     */
    override fun onSearchItemClick(searchItem: SearchResponseData, position: Int) = invokeListener(PoiData(HeaderType.POI, HistoryItem(searchItem)), SelectionType.SEARCH, position)
    override fun onHistoryItemClick(historyItem: HistoryItem, position: Int) = invokeListener(PoiData(HeaderType.POI, historyItem), SelectionType.HISTORY, position)
    override fun onFavoriteItemClick(favoriteItem: FavoriteItem, position: Int) = invokeListener(PoiData(HeaderType.FAVORITE, favoriteItem), SelectionType.FAVORITE, position)

    /**
     * The position is dropped, and the card is not dismissed.
     */
    override fun onRemoveFavoriteItemClick(favoriteItem: FavoriteItem, position: Int) = removeFavoriteItemClickListener.invoke(favoriteItem)

    /**
     * The listener runs inside the dismiss callback, after the card is gone. If the listener for
     * the current location type is null, the card still dismisses but nothing is reported. For
     * example, PICKUP with only destinationSelectedListener set closes silently.
     */
    private fun invokeListener(poi: PoiData, selectionType: SelectionType, position: Int) {
        when (locationType) {
            LocationType.PICKUP -> dismissibleOrSnapCard.dismiss { pickupSelectedListener?.invoke(poi, selectionType, position) }
            LocationType.DESTINATION -> dismissibleOrSnapCard.dismiss { destinationSelectedListener?.invoke(poi, selectionType, position) }
        }
    }

    override fun onHeaderItemClick(headerItem: HeaderItem, position: Int) = headerItemClickListener.invoke(headerItem)

    override fun onSelectViaMapClick() = dismissibleOrSnapCard.dismiss { selectViaMapClickListener.invoke(locationType) }
}
