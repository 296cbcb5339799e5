/*
 * Filters the search rows against the typed text. performFiltering builds a fresh list of matches
 * from the default data set, keeping the header title between the items before and after it.
 * publishResults then swaps that list into the adapter's shared items and redraws.
 */
package app.core

import android.content.Context
import com.obvaria.gopay.kyc.searchItem.model.SearchItem
import com.obvaria.gopay.kyc.searchItem.model.SearchViewModel

class SearchFilter(private val itemAdaptor: SearchItemAdapter, private val searchViewModel: SearchViewModel, private val context: Context) : android.widget.Filter() {
    override fun performFiltering(charSequence: CharSequence?): android.widget.Filter.FilterResults {

        val items : MutableList<SearchItem> = mutableListOf()

        searchViewModel.data.itemsBeforeHeader.forEach {
            // Matching ignores case, so "jak" matches "Jakarta"; an empty query matches every
            // item.
            if (it.contains(charSequence.toString(), true)) {
                items.add(SearchItem(SearchItemAdapter.typeItem, it))
            }
        }

        // The header is added here even when its title is empty, so the size check below treats
        // exactly one entry as "header only".
        items.add(SearchItem(SearchItemAdapter.typeHeader, context.getString(searchViewModel.itemsHeaderTitle)))

        searchViewModel.data.itemsAfterHeader.forEach {
            if (it.contains(charSequence.toString(), true)) {
                items.add(SearchItem(SearchItemAdapter.typeItem, it))
            }
        }

        // Only the header is left, so nothing matched
        if (items.size == 1) {
            // The header is dropped as well, leaving a single no-results row; its empty value is
            // never shown, because binding reads the no-results texts from the view model.
            items.clear()
            items.add(SearchItem(SearchItemAdapter.typeNoResults, ""))
        }

        val filterResults = android.widget.Filter.FilterResults()
        filterResults.values = items
        return filterResults
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: android.widget.Filter.FilterResults?) {
        itemAdaptor.items.clear()
        // Clearing first makes the results replace the old rows rather than add to them.
        itemAdaptor.items.addAll((filterResults?.values) as Collection<SearchItem>)
        itemAdaptor.notifyDataSetChanged()
    }
}
