/*
 * Pairs a place item with the header type used to show it.
 */
package com.obvaria.app.kilatrewrite.search_flow

data class PoiData(
        val headerType: HeaderType,
        val poiItem: PoiItem
)
