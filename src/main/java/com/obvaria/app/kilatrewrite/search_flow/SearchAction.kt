/*
 * Holds a search term with the kind of search to run.
 */
package com.obvaria.app.kilatrewrite.search_flow

data class SearchAction(
        val searchTerm: String,
        val searchType: SearchType
)
