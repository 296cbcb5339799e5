package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.obvaria.app.authui.profile.countrypicker.adapters.CountryViewType

/**
 * Country picker list: group headers and country rows, each drawn by the renderer of its view
 * type; row clicks go to the callbacks.
 */
class CountryPickerAdapter(
    private val items: MutableList<CountryItem>,
    private val callbacks: CountryPickerCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val renderers: Map<Int, CountryItemRenderer> = mapOf(
        CountryViewType.GROUP.ordinal to CountryGroupRenderer(),
        CountryViewType.COUNTRY.ordinal to CountryRenderer()
    )

    /**
     * Replaces the shown rows with a copy of the given list.
     */
    fun updateItems(list: List<CountryItem>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers.getValue(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        renderers.getValue(holder.itemViewType).bindViewHolder(holder, items[position], callbacks)

    override fun getItemCount(): Int = items.size
}
