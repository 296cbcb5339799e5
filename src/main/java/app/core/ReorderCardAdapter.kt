package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.food.viewmodels.ReorderCardViewModel
import com.obrivia.app.R
import java.util.Locale

class ReorderCardAdapter(var orders: List<ReorderCardViewModel>,
                         val onUserAction: (UserAction) -> Unit) : RecyclerView.Adapter<ReorderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val view = StockStatusView(parent.context)
        return ReorderViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {
        val reorderViewHolder = holder
        // Holders are recycled. The previous order's click subscription is dropped so its clicks
        // can't fire for the new row.
        reorderViewHolder.subscription?.unsubscribe()
        val orderCard = reorderViewHolder.stockStatusView

        val order = orders[position]
        with(orderCard) {
            ProductImageView.bindImage(
                find<ProductImageView>(R.id.imgRestaurantView),
                order.restaurantImgUrl,
                order.isServingNow
            )
            find<TitleTextView>(R.id.txtName).text = order.name

            find<TextView>(R.id.txtOrderStatus).apply {
                text = order.orderStatus.text
                setTextColor(
                    ColorResolver.resolve(
                        context, order.orderStatus.status.statusColor
                    )
                )
            }
            // joinToString uses ", ", so items with quantities 2 and 1 show as "2 Rice, 1 Tea".
            // Names are trimmed.
            find<TextView>(R.id.txtOrderDetails).text =
                order.orders.map { "${it.quantity} ${it.name.trim()}" }.joinToString()
            // itemAmount both picks the plural form and is the first format argument. The total is
            // formatted with the id-ID locale.
            find<TextView>(R.id.txtItemsAmount).text =
                context.resources.getQuantityString(
                    2131755015, order.itemAmount,
                    order.itemAmount,
                    RegexUtil.ˊ(order.totalTransaction, false, Locale("id", "ID"))
                )
            find<TextView>(R.id.txtOrderDate).text = order.transactionDate

            orderCard.updateDoneButton(order.orders, order.isServingNow)
            orderCard.updateOutOfStockLabel(order.orders)

            // Both click streams are merged into one subscription and kept on the holder, so it
            // can be cancelled on the next bind.
            reorderViewHolder.subscription = rx.Observable.merge(
                find<AsphaltButton>(R.id.btnDone).rxClick()
                    .map { DoneButtonAction(orderCard, order) },
                find<RelativeLayout>(R.id.rlClickArea).rxClick().map { ClickAreaAction(order) })
                .subscribe { onUserAction(it) }
        }
    }

    override fun getItemCount() = orders.size
}
