package com.obvaria.app.poisearch

/**
 * A search term typed in the POI search box, with the kind of search to run for it.
 */
data class SearchAction(
    @JvmField val searchTerm: String,
    @JvmField val searchType: SearchType
)
