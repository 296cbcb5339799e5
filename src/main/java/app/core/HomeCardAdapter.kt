/*
 * A RecyclerView adapter that keeps only the list: creating and binding each view is handed to the
 * ShuffleActionHandler, while the adapter supplies the position, the list size, the HomeItem and
 * each item's type as its view type.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class HomeCardAdapter(private val viewManager: ShuffleActionHandler, var cards: List<HomeItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast throws if the handler ever returns a holder of another class, so
        // onCreateViewHolder must return a CannedMessageViewHolder for every view type.
        val viewHolder = holder as CannedMessageViewHolder
        val shuffleViewManager = viewManager
        val size = cards.size
        val homeItem: HomeItem = cards[position]
        shuffleViewManager.bindViewHolder(viewHolder, position, size, homeItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewManager.onCreateViewHolder(parent, viewType)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as CannedMessageViewHolder
        super.onViewDetachedFromWindow(holder)
        // Stops any animation still running on the item view once it leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun getItemViewType(position: Int): Int {
        return cards[position].type
    }

    override fun getItemCount(): Int {
        return cards.size
    }
}
