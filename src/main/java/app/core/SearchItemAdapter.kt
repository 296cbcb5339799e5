/*
 * Supplies a RecyclerView with rows of three kinds: items, an optional header and a no-results
 * row. At construction it fills its item list from the data set chosen by language: the items
 * before the header, then the header if its title is non-empty, then the items after. Filters it
 * hands out rewrite that same list later. Each row's type selects both its layout and how it is
 * bound. Taps on item and header rows are reported to the search listener.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.obvaria.gopay.kyc.searchItem.model.SearchItem
import com.obvaria.gopay.kyc.searchItem.model.SearchViewModel
import com.obvaria.gopay.kyc.searchItem.model.StaticAddressData
import com.obrivia.app.R
import java.util.ArrayList
import java.util.Locale

class SearchItemAdapter(
    private val searchViewModel: SearchViewModel,
    private val listnerSearch: SearchItemListener,
    private val context: Context,
    private val languageType: String
) : RecyclerView.Adapter<ItemViewHolder>(), Filterable {

    /**
     * Row type codes are stored in SearchItem.type, returned by getItemViewType, and used to
     * choose the layout and the binding.
     */
    companion object {
        val typeHeader = 0
        val typeItem = 1
        val typeNoResults = 2
    }

    /**
     * Holds the displayed rows in order; SearchFilter clears and refills this list when it
     * publishes results.
     */
    val items: ArrayList<SearchItem> = ArrayList()

    init {
        items.clear()

        // Only "id" selects the bahasa data set; any other code uses the default data.
        val data: StaticAddressData.SearchData = when(languageType) {
            "id" -> searchViewModel.bahasaData
            else -> searchViewModel.data
        }

        val locale: Locale = context.resources.configuration.locale

        data.itemsBeforeHeader.forEach {
            items.add(SearchItem(typeItem, it))
        }

        // When the title resolves to an empty string, no header row is added, so the initial list
        // may contain only items.
        if (context.getString(searchViewModel.itemsHeaderTitle).isNotEmpty()) {
            items.add(
                SearchItem(
                    typeHeader,
                    context.getString(searchViewModel.itemsHeaderTitle)
                )
            )
        }

        data.itemsAfterHeader.forEach {
            items.add(SearchItem(typeItem, it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Inflating with a null parent means the RecyclerView does not supply layout params
            // for the row's root.
            typeHeader -> ItemViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_search_header, null))
            typeNoResults -> ItemViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_search_no_results, null))
            else -> ItemViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_search, null))
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        when(item.type) {
            // Header rows get the same click listener as items, so tapping the header also reports
            // a selection.
            typeHeader, typeItem -> {
                (holder?.itemView?.findViewById<View>(R.id.text) as TextView).text = item.value
                holder?.itemView?.setOnClickListener(
                    ItemClickListener(
                        this,
                        item
                    )
                )
            }
            // No-results rows take their texts from the view model, and no click listener is
            // attached to them.
            typeNoResults -> {
                (holder?.itemView?.findViewById<View>(R.id.no_results_title) as TextView).text = context.getString(searchViewModel.noResultsTitle)
                (holder?.itemView?.findViewById<View>(R.id.no_results_description) as TextView).text = context.getString(searchViewModel.noResultsDescription)
            }

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Each call creates a new filter bound to this adapter's items.
     */
    override fun getFilter(): Filter {
        return SearchFilter(this, searchViewModel, context)
    }

    private class ItemClickListener(
        private val adapter: SearchItemAdapter,
        private val item: SearchItem
    ) : View.OnClickListener {
        /**
         * Passes the bound row to the listener; its type may be either header or item.
         */
        override fun onClick(v: View?) {
            adapter.listnerSearch.onSearchItemSelected(item)
        }
    }
}
