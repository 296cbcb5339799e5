/*
 * Keeps history and favorite responses and rebuilds them into one flat list of card items: a
 * select-via-map entry, then history items, then favorites sorted by id. Every setter, removal or
 * header reset rebuilds that list through updatePoiList. The expand state of the two headers lives
 * in their own fields and is copied into the list, and getPoiItemList filters the list by mode and
 * by those headers. Favorite ids still waiting to sync are kept in preferences as a JSON array and
 * dropped when favorites are set.
 */
package com.obvaria.app.kilatrewrite.search_and_history_card

import app.core.LocalizedStringProvider
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.FavoriteResponse
import com.obvaria.app.kilatrewrite.api.HistoryResponse
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem
import com.obvaria.app.kilatrewrite.search_flow.HeaderItem
import com.obvaria.app.kilatrewrite.search_flow.HeaderType
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem
import com.obvaria.app.kilatrewrite.search_flow.PoiItem
import com.obvaria.app.kilatrewrite.search_flow.SelectViaMapItem
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class PoiStateManager(
        firebaseRemoteConfigService: LocalizedStringProvider,
        private val sendPreference: SendPreference,
        private val gson: Gson
) {

    /**
     * Read once on first access and then fixed for the life of this instance, so later config
     * changes do not alter which mode it uses.
     */
    val isFavoritesEnabled by lazy {
        firebaseRemoteConfigService.provider.getBoolean(
                "feature_send_favorites", false)
    }

    private val historyList = mutableListOf<HistoryResponse>()
    private val favoriteList = mutableListOf<FavoriteResponse>()
    private val poiItemList = mutableListOf<PoiItem>()

    private val defaultHistoryHeaderItem = HeaderItem(
            headerType = HeaderType.POI,
            titleResource = R.string.history_header_title,
            iconResource = R.drawable.send_ic_history_outline,
            isExpanded = false)
    /**
     * Current history header state, restored to the collapsed default by resetHeaders.
     */
    private var historyHeaderItem = defaultHistoryHeaderItem

    private val defaultFavoriteHeaderItem = HeaderItem(
            headerType = HeaderType.FAVORITE,
            titleResource = R.string.favorite_header_title,
            iconResource = R.drawable.send_ic_star_outline,
            isExpanded = true)
    private var favoriteHeaderItem = defaultFavoriteHeaderItem

    /**
     * With clearExisting false the responses are appended, so repeated calls can hold the same
     * entry twice.
     */
    fun setHistoryResponse(historyResponses: List<HistoryResponse>, clearExisting: Boolean = true) {
        if (clearExisting) {
            historyList.clear()
        }
        historyList.addAll(historyResponses)
        updatePoiList()
    }

    fun setFavoriteResponse(favoriteResponses: List<FavoriteResponse>, clearExisting: Boolean = true) {
        if (clearExisting) {
            favoriteList.clear()
        }
        // Favorites whose ids are still waiting to be synced are left out
        favoriteList.addAll(favoriteResponses.filter {
            // The preference is read and parsed again for each response. A missing key falls back
            // to an empty JSON array, and a null parse result keeps the favorite.
            val emptyList = gson.toJson(listOf<String>())
            val unSyncedIds = gson.fromJson<List<String>>(sendPreference.getString("unsynced_favorite_ids",
                    emptyList), object : TypeToken<List<String>>() {}.type)
            unSyncedIds?.contains(it.id) != true })
        updatePoiList()
    }

    fun resetHeaders() {
        historyHeaderItem = defaultHistoryHeaderItem
        favoriteHeaderItem = defaultFavoriteHeaderItem
        updatePoiList()
    }


    fun getPoiItemList(shouldReturnAll: Boolean): List<PoiItem> {
        // A snapshot copy, so filtering never sees later changes to poiItemList.
        val currentList = ArrayList(poiItemList)
        return if (shouldReturnAll) {
            // Collapsed sections are hidden only when favorites are enabled; otherwise every item
            // is returned.
            getList()
        } else if (isFavoritesEnabled) {
            // A fresh copy of the default header is used, not the current favorite header, so its
            // expand state is ignored. The map entry and history items are left out.
            val header = Collections.singletonList<PoiItem>(defaultFavoriteHeaderItem.copy(shouldShowExpandCollapseState = false))
            header + currentList.filterIsInstance<FavoriteItem>()
        } else {
            // History-only mode returns no header and no map entry.
            currentList.filterIsInstance<HistoryItem>()
        }

    }

    fun removeFavorite(favoriteId: String) {
        favoriteList.removeAll { it.id == favoriteId }
        updatePoiList()
    }

    fun addFavoriteToUnSyncedList(favoriteId: String) {
        val type = object : TypeToken<List<String>>() {}.type
        val newList = gson.toJson(listOf<String>())
        // Gson builds a mutable list here, so add works. Saving with distinct keeps one entry when
        // the same id is added twice. favoriteList is not changed until the next
        // setFavoriteResponse.
        val list = gson.fromJson<MutableList<String>>(sendPreference.getString("unsynced_favorite_ids", newList), type)
        list.add(favoriteId)
        sendPreference.setString("unsynced_favorite_ids", gson.toJson(list.distinct()))
    }

    /**
     * By default this flips the passed header's own flag, but it is the stored field that gets
     * updated. The list entry is replaced in place with no rebuild. Any other header type is
     * ignored.
     */
    fun expandOrCollapsePoiItems(headerItem: HeaderItem, enable: Boolean = !headerItem.isExpanded) {
        when (headerItem.headerType) {
            HeaderType.POI -> {
                historyHeaderItem = historyHeaderItem.copy(isExpanded = enable)
                val index = poiItemList.indexOfFirst { it is HeaderItem && it.headerType == historyHeaderItem.headerType }
                if (index >= 0) poiItemList[index] = historyHeaderItem.copy()
            }
            HeaderType.FAVORITE -> {
                favoriteHeaderItem = favoriteHeaderItem.copy(isExpanded = enable)
                val index = poiItemList.indexOfFirst { it is HeaderItem && it.headerType == favoriteHeaderItem.headerType }
                if (index >= 0) poiItemList[index] = favoriteHeaderItem.copy()
            }
            else -> {

            }
        }
    }

    /**
     * Only items of the active mode count; the map entry and headers never do.
     */
    fun shouldShowEmptyView(): Boolean {
        return poiItemList.none {
            if (isFavoritesEnabled) {
                it is FavoriteItem
            } else {
                it is HistoryItem
            }
        }
    }

    /**
     * Checks the raw response lists, not the built item list.
     */
    fun isDataAvailable(isAll: Boolean): Boolean {
        return if (isAll) favoriteList.isNotEmpty() || historyList.isNotEmpty()
        else if (isFavoritesEnabled) {
            favoriteList.isNotEmpty()
        } else {
            historyList.isNotEmpty()
        }
    }

    private fun getList(): MutableList<PoiItem> {
        val list = ArrayList(poiItemList)
        if (isFavoritesEnabled && !historyHeaderItem.isExpanded) {
            list.removeAll { it is HistoryItem }
        }
        if (isFavoritesEnabled && !favoriteHeaderItem.isExpanded) {
            list.removeAll { it is FavoriteItem }
        }
        return list

    }

    /**
     * Build order is: map item, history header (only with favorites), history items, favorite
     * header, then favorites.
     */
    private fun updatePoiList() {
        poiItemList.clear()
        poiItemList.add(SelectViaMapItem.INSTANCE)
        if (historyList.isNotEmpty()) {
            if (isFavoritesEnabled) {
                poiItemList.add(historyHeaderItem)
            }
            poiItemList.addAll(historyList.map {
                HistoryItem(it)
            })
        }
        if (isFavoritesEnabled) {
            if (favoriteList.isNotEmpty()) {
                poiItemList.add(favoriteHeaderItem)
                // Favorites are listed by numeric id, highest first
                poiItemList.addAll(favoriteList.map {
                    FavoriteItem(it)
                }.sortedWith(object : Comparator<FavoriteItem> {
                    override fun compare(o1: FavoriteItem, o2: FavoriteItem): Int {
                        // Ids are parsed as Int, so "3", "10", "7" sort as 10, 7, 3. An id that is
                        // not numeric throws here.
                        return o2.id.toInt().compareTo(o1.id.toInt())
                    }
                }))
                // History collapses when favorites are shown, and expands otherwise
                expandOrCollapsePoiItems(historyHeaderItem, false)
            } else {
                expandOrCollapsePoiItems(historyHeaderItem, true)
            }
        }
    }
}
