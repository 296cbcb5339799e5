package app.core

import android.support.v7.widget.RecyclerView
import rx.Subscription

/**
 * Row of the reorder list: one past order's card.
 */
class ReorderViewHolder(val stockStatusView: StockStatusView) : RecyclerView.ViewHolder(stockStatusView) {
    /** Click subscription of the order currently bound to this row. */
    var subscription: Subscription? = null
}
