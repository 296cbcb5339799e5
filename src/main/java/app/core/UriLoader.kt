/*
 * Rebuilds a URI, keeping only the query segments allowed by a selection map, and counts how many
 * selected segments remain.
 */
package app.core

import java.net.URI
import java.net.URISyntaxException

class UriLoader(private val urlQuerySelectionState: Map<String, Boolean>) {

    companion object {
        /**
         * Adds the delimiter only after existing text, so the result never starts with '&'.
         */
        private val appendWithDelim = { to: StringBuilder, with: String, delim: Char ->
            if (to.isNotEmpty()) to.append(delim)
            to.append(with)
        }
    }

    @Throws(URISyntaxException::class)
    fun filterQuery(uri: URI): FilterSanitizedUri {
        val selected = StringBuilder()
        // Segments are whole "name=value" strings, and map keys absent from the query are
        // appended: query "a=1&b=2" with map {"b=2": false, "c": true} gives "a=1&c" and a count
        // of 1.
        var selectedKeys = uri.query.split('&').toMutableList()
        selectedKeys.addAll(urlQuerySelectionState.keys.filter { it !in selectedKeys })
        var numSelected = 0
        selectedKeys.forEach { key ->
            // Parameters without a selection state are always kept
            if (!urlQuerySelectionState.containsKey(key))
                appendWithDelim(selected, key, '&')
            else {
                val selection = urlQuerySelectionState[key] == true
                if (selection) {
                    appendWithDelim(selected, key, '&')
                    numSelected++
                }
            }
        }
        return FilterSanitizedUri(
                URI(uri.scheme, uri.authority, uri.path, selected.toString(), uri.fragment),
                numSelected
        )
    }

}
