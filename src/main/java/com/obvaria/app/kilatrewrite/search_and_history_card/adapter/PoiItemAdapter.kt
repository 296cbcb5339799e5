/*
 * Feeds a RecyclerView with a mixed list of PoiItem rows: select-via-map, headers, history and
 * favorites. getItemViewType maps each item's runtime subtype to an ItemType ordinal, and
 * onCreateViewHolder inflates the matching holder for that ordinal. onBindViewHolder then casts
 * the item back to its subtype and forwards taps to the ItemClickListener given at construction.
 * The private data list is the only shared state: setData replaces it wholesale, and
 * removeFavoriteItem drops a single row.
 */
package com.obvaria.app.kilatrewrite.search_and_history_card.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.api.SearchResponseData
import com.obvaria.app.kilatrewrite.search_and_history_card.viewholder.FavoriteItemViewHolder
import com.obvaria.app.kilatrewrite.search_and_history_card.viewholder.HeaderItemViewHolder
import com.obvaria.app.kilatrewrite.search_and_history_card.viewholder.HistoryItemViewHolder
import com.obvaria.app.kilatrewrite.search_and_history_card.viewholder.SelectViaMapViewHolder
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem
import com.obvaria.app.kilatrewrite.search_flow.HeaderItem
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem
import com.obvaria.app.kilatrewrite.search_flow.PoiItem
import com.obvaria.app.kilatrewrite.search_flow.SelectViaMapItem

internal class PoiItemAdapter(private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter. Positions in every callback index into it, so it should
     * change only through setData or removeFavoriteItem, which notify the RecyclerView.
     */
    private val data = mutableListOf<PoiItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These branches must mirror getItemViewType. A viewType with no branch yields null, and
        // the !! below then throws a NullPointerException.
        val viewHolder = when (viewType) {
            ItemType.SELECT_VIA_MAP_ITEM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(SelectViaMapViewHolder.layoutResource, parent, false)
                SelectViaMapViewHolder(view)
            }
            ItemType.HEADER_ITEM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(HeaderItemViewHolder.layoutResource, parent, false)
                HeaderItemViewHolder(view)
            }
            ItemType.HISTORY_ITEM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(HistoryItemViewHolder.layoutResource, parent, false)
                HistoryItemViewHolder(view)
            }
            ItemType.FAVORITE_ITEM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(FavoriteItemViewHolder.layoutResource, parent, false)
                FavoriteItemViewHolder(view)
            }
            else -> null
        }

        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, and the cast of data[position] relies on
        // getItemViewType having picked that class for the same item. Listeners receive the
        // position captured at bind time.
        when (holder) {
            is SelectViaMapViewHolder -> holder.setClickListener {
                itemClickListener.onSelectViaMapClick()
            }
            is HeaderItemViewHolder -> {
                val item = data[position] as HeaderItem
                holder.bindData(item)
                holder.setClickListener {
                    // Header taps are ignored unless the item shows an expand/collapse state.
                    if (item.shouldShowExpandCollapseState)
                        itemClickListener.onHeaderItemClick(item, position)
                }
            }
            is HistoryItemViewHolder -> {
                val item = data[position] as HistoryItem
                holder.bindData(item)
                holder.setClickListener {
                    itemClickListener.onHistoryItemClick(item, position)
                }
            }
            is FavoriteItemViewHolder -> {
                val item = data[position] as FavoriteItem
                holder.bindData(item)
                holder.setClickListener {
                    itemClickListener.onFavoriteItemClick(item, position)
                }
                holder.setFavoriteRemovalListener {
                    itemClickListener.onRemoveFavoriteItemClick(item, position)
                }
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Any PoiItem that is none of these four subtypes throws IllegalArgumentException, so a new
     * subtype needs a branch here and in both other methods.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is SelectViaMapItem -> ItemType.SELECT_VIA_MAP_ITEM.ordinal
        is HeaderItem -> ItemType.HEADER_ITEM.ordinal
        is HistoryItem -> ItemType.HISTORY_ITEM.ordinal
        is FavoriteItem -> ItemType.FAVORITE_ITEM.ordinal
        else -> throw IllegalArgumentException()
    }

    fun setData(data: List<PoiItem>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen until setData runs again.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun removeFavoriteItem(favoriteItem: FavoriteItem) {
        // Matches on id rather than equality and removes only the first match. For example, with
        // [header, favorite id 7, favorite id 9], removing id 9 finds index 2; no match gives -1
        // and nothing changes.
        val itemIndex = data.indexOfFirst {
            if (it is FavoriteItem) it.id == favoriteItem.id
            else false
        }
        if (itemIndex >= 0) {
            data.removeAt(itemIndex)
            // Notifying only this index updates one row instead of rebinding the whole list.
            notifyItemRemoved(itemIndex)
        }
    }

    interface ItemClickListener {
        fun onSearchItemClick(item: SearchResponseData,
                              position: Int)

        fun onSelectViaMapClick()

        fun onHeaderItemClick(item: HeaderItem,
                              position: Int)

        fun onHistoryItemClick(item: HistoryItem,
                               position: Int)

        fun onFavoriteItemClick(item: FavoriteItem,
                                position: Int)

        fun onRemoveFavoriteItemClick(item: FavoriteItem,
                                      position: Int)
    }

}
