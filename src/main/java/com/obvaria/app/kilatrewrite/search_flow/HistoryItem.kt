/*
 * Defines the entry type used for history rows in the POI list, built either from a history API
 * response or from a search result. History responses are copied field by field. Search results
 * may carry nulls, which become empty strings; missing coordinates become 0.0 before formatting.
 * History entries keep the default history icon, while search entries pick their icon by type.
 */
package com.obvaria.app.kilatrewrite.search_flow

import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.HistoryResponse
import com.obvaria.app.kilatrewrite.api.SearchResponseData
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.google.android.gms.maps.model.LatLng

data class HistoryItem(
    val address: String = "",
    val name: String = "",
    val latLng: String = "",
    val placeId: String = "",
    val distance: Int = 0,
    val notes: String = "",
    val iconResource: Int = R.drawable.send_rewrite_ic_list_item_history
) : PoiItem() {

    /**
     * Fields are copied as they are, and the icon stays at the history default.
     */
    constructor(historyResponse: HistoryResponse) : this(
        historyResponse.address,
        historyResponse.name,
        historyResponse.latLng,
        historyResponse.placeId,
        historyResponse.distance,
        historyResponse.notes
    )

    /**
     * A missing latitude or longitude becomes 0.0 on its own; for example, a null latitude with
     * longitude 106.8 still produces a point at (0.0, 106.8). Distance and notes keep their
     * defaults of 0 and "".
     */
    constructor(searchResponseData: SearchResponseData) : this(
        searchResponseData.address ?: "",
        searchResponseData.name ?: "",
        LatLng(searchResponseData.latitude?.toDouble() ?: 0.0, searchResponseData.longitude?.toDouble() ?: 0.0).toGojekString(),
        searchResponseData.placeId ?: "",
        iconResource = iconForSearchType(searchResponseData.type)
    )
}

/** List icon for a search result of the given type: a star for favorites, the search icon otherwise. */
fun iconForSearchType(type: String?): Int =
    if (type == PoiModelsKt.FAVORITE_TYPE_KEY) R.drawable.send_ic_star_outline else R.drawable.poi_ic_list_item_search
