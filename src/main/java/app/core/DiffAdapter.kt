/*
 * Adapts a mutable item list to a RecyclerView, building holders through the supplied factory and
 * filling them through the binder. Changes go through updateItems, which snapshots the list, lets
 * a block edit it in place, diffs old against new with DiffCallback and dispatches the result as
 * granular notifications. The nested block classes are ready-made edits to pass to updateItems.
 * Footer and loading holders are recognised by class when binding and handled apart from ordinary
 * items.
 */
package app.core

import android.support.v7.util.DiffUtil

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal open class DiffAdapter<T, VH : RecyclerView.ViewHolder>(
    private val viewHolderFactory: ((parent: ViewGroup, viewType: Int) -> VH)? = null,
    private val itemBinder: ((viewHolder: VH, position: Int, item: T) -> Unit)? = null,
    private val areItemsTheSameCallback: ((oldItem: T, newItem: T) -> Boolean)? = null,
    private val areContentsTheSameCallback: ((oldItem: T, newItem: T) -> Boolean)? = null
) : RecyclerView.Adapter<VH>() {
    companion object {
        /**
         * Header, footer and loading types are 1001, 1002 and 1003, all distinct from the default
         * type 0 that getItemViewType otherwise returns.
         */
        const val VIEW_TYPE_HEADER = 1001
        const val VIEW_TYPE_FOOTER = VIEW_TYPE_HEADER + 1
        const val VIEW_TYPE_LOADING = VIEW_TYPE_FOOTER + 1
    }

    init {
        setHasStableIds(false)
    }

    /**
     * Captured in onAttachedToRecyclerView for the loading holder's scroll; while null, that
     * scroll does nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var loadingHolder: VH? = null

    private val positionMapper: ((position: Int) -> Int)? = null

    /**  Use header. */
    private val hasHeader = false
    /**  Use footer. */
    private val hasFooter = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private val onAttachedCallback: ((viewHolder: VH) -> Unit)? = null
    private val onDetachedCallback: ((viewHolder: VH) -> Unit)? = null
    private val onRecyclerDetachedCallback: ((recyclerView: RecyclerView) -> Unit)? = null
    private val onRecycledCallback: ((viewHolder: VH) -> Unit)? = null

    var items = mutableListOf<T>()

    override fun getItemId(position: Int): Long {
        // An Int's hashCode is the Int itself, so the id is simply the position.
        return position.hashCode().toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Header and footer both inflate the footer layout; any other type needs
        // viewHolderFactory, and the !! throws if none was given.
        return when (viewType) {
            VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_footor_view, parent, false)) as VH
            VIEW_TYPE_LOADING -> {
                loadingHolder =
                        LoadingViewHolder(
                            LayoutInflater.from(parent.context).inflate(R.layout.item_loading_view, parent, false)
                        ) as VH
                loadingHolder!!
            }
            else -> viewHolderFactory?.invoke(parent, viewType)!!
        }
    }

    override fun getItemCount(): Int {
        // Both flags are false, so the count equals items.size; each enabled flag would add one
        // slot.
        var count = items.size

        if (hasHeader) count++

        if (hasFooter) count++

        return count
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder) {
            is FooterViewHolder -> {
                holder.itemView as ViewGroup
            }
            is LoadingViewHolder -> {

                // With fewer than six items the loading row is hidden and detached from its
                // parent; with more than one item the list jumps to the last item, e.g. 8 items
                // scroll to index 7.
                if (items.size < 6) {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.parent?.let {
                        (it as ViewGroup).removeView(holder.itemView)
                    }
                }
                if (items.size > 1) recyclerView?.scrollToPosition(items.size - 1)
            }
            else -> {
                val item = items[position]
                itemBinder?.invoke(holder, position, item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With a header, position items.size is the footer slot after the last item, e.g. 3 for
        // three items; position 0 is excluded because it is the header.
        if (hasHeader && position != 0 && position == items.size) return VIEW_TYPE_FOOTER

        // With a footer, the last item index itself is reported as the footer, e.g. index 2 of
        // three items.
        if (hasFooter && position == items.size - 1) return VIEW_TYPE_FOOTER

        if (hasHeader && position == 0) return VIEW_TYPE_HEADER

        return super.getItemViewType(position)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        onAttachedCallback?.invoke(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        onDetachedCallback?.invoke(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onRecyclerDetachedCallback?.invoke(recyclerView)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        onRecycledCallback?.invoke(holder)
    }

    fun updateItems(block: (items: MutableList<T>) -> Unit) {

        // The copy must be taken before the block runs, since the block edits items in place;
        // without it the diff would compare the list with itself and find no changes.
        val oldItems = items.toMutableList()
        block.invoke(items)

        val util = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                items,
                areItemsTheSameCallback,
                areContentsTheSameCallback
            )
        )

        util.dispatchUpdatesTo(this)

    }

    class DiffCallback<T>(
        private val oldItems: List<T>,
        private val newItems: List<T>,
        private val itemsComparator: ((oldItem: T, newItem: T) -> Boolean?)? = null,
        private val contentsComparator: ((oldItem: T, newItem: T) -> Boolean?)? = null
    ) : DiffUtil.Callback() {
        /**
         * Falls back to the contents comparator when no identity comparator is given; with
         * neither, or a null result, items never match, so DiffUtil reports removals and
         * insertions.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            if (itemsComparator == null) {
                contentsComparator?.invoke(oldItems[oldItemPosition], newItems[newItemPosition])
                    ?: false
            } else {
                itemsComparator.invoke(oldItems[oldItemPosition], newItems[newItemPosition]) ?: false
            }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            contentsComparator?.invoke(oldItems[oldItemPosition], newItems[newItemPosition]) ?: false

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }
    }

    class AddAllItems<T>(private val list:List<T>):((MutableList<T>)->Unit){
        override fun invoke(target: MutableList<T>) {
            target.addAll(list)
        }
    }

    inner class ReplaceAllItems(private val list:List<T>):((MutableList<T>)->Unit){
        override fun invoke(target: MutableList<T>) {
            // Edits the adapter's own items and ignores target; through updateItems both are the
            // same list.
            items.clear()
            items.addAll(list)
        }
    }

    class SetItemsByIndex<T>(private val list:List<T>):((MutableList<T>)->Unit){
        /**
         * Overwrites indices 0 until list.size; target must already be at least that long, or the
         * indexing throws IndexOutOfBoundsException.
         */
        override fun invoke(target: MutableList<T>){
            list.forEachIndexed { index, value ->
                target[index] = value
            }
        }
    }
}
