/*
 * Fills a RecyclerView with one row per outstanding order, showing its number, its formatted
 * amount, and a status icon and text colour that depend on the order's state. updateOrders
 * replaces the whole list from a balance response and sets every row to NORMAL. updateOrderState
 * then changes single rows as settlement proceeds, and onBindViewHolder turns each row's state
 * into icon visibility and colours.
 */
package app.core

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.ride.api.OutstandingBalanceResponse
import com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState

internal class OrderItemAdapter(private val priceFormatter: FareFormatter) : RecyclerView.Adapter<OrderStatusViewHolder>() {

    /**
     * The holders are mutable, and updateOrderState changes their state field in place, so this
     * list is the only record of each row's status.
     */
    internal val items = mutableListOf<OrderListView.OrderItemHolder>()
    /**
     * Starts as the configured app currency and is overwritten by each response; it is handed to a
     * view holder when that holder is created, and bound amounts use the holder's copy.
     */
    private var currencyCode: String = AppGraph.instance.configComponent.map.appType.config.currencyCode

    fun updateOrders(outstandingBalanceResponse: OutstandingBalanceResponse) {
        currencyCode = outstandingBalanceResponse.currencyCode
        // The list is cleared first, so a second response replaces the previous orders.
        items.clear()
        outstandingBalanceResponse.orders.mapTo(items) { o ->
            OrderListView.OrderItemHolder(o.orderNumber, o.amount, OrderItemState.NORMAL)
        }
        notifyDataSetChanged()
    }

    fun updateOrderState(orderNumber: String, state: OrderItemState) {
        // The loop does not stop at the first match: every entry with this order number is updated
        // and redrawn, and an unknown number changes nothing.
        for (overlay in items.withIndex()) {
            if (overlay.value.orderNumber == orderNumber) {
                overlay.value.state = state
                notifyItemChanged(overlay.index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder =
            OrderStatusViewHolder(LayoutInflater.from(parent.context).inflate(2131493964, parent, false) as ViewGroup, priceFormatter, currencyCode)

    override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
        val orderItemHolder = items.get(position)
        holder.orderNumberView.setText(orderItemHolder.orderNumber)
        holder.amountView.setText(priceFormatter.formatter.formatCurrency(orderItemHolder.amount, holder.currencyCode))
        when (orderItemHolder.state) {
            OrderItemState.LOADING -> holder.statusIcon.setVisibility(View.INVISIBLE)
            OrderItemState.ERROR -> {
                holder.setStatusIcon(2131233016)
                holder.statusIcon.setVisibility(View.VISIBLE)
                holder.amountView.setTextColor(Color.parseColor("#52575c"))
                holder.orderNumberView.setTextColor(Color.parseColor("#52575c"))
            }
            OrderItemState.SUCCESS -> {
                holder.setStatusIcon(2131233057)
                holder.statusIcon.setVisibility(View.VISIBLE)
                holder.amountView.setTextColor(Color.parseColor("#A0A4A8"))
                holder.orderNumberView.setTextColor(Color.parseColor("#A0A4A8"))
            }
            OrderItemState.NORMAL -> {
                holder.statusIcon.setVisibility(View.INVISIBLE)
                holder.amountView.setTextColor(Color.parseColor("#52575c"))
                holder.orderNumberView.setTextColor(Color.parseColor("#52575c"))
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
