package app.core

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.obvaria.food.viewmodels.ReorderCardViewModel

/**
 * The list of past orders on the reorder page.
 */
class ChatListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    /** Adapter of the order cards, set by the page once it knows where card actions go. */
    var reorderAdapter: ReorderCardAdapter? = null

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** Shows [orders] in place of the cards shown before. */
    fun setOrders(orders: List<ReorderCardViewModel>) {
        reorderAdapter?.let {
            it.orders = orders
            it.notifyDataSetChanged()
        }
    }
}
