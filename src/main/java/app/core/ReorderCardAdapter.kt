/*
 * Binds a list of reorder card view models to StockStatusView rows in a RecyclerView and reports
 * taps back as UserAction values through onUserAction. Each bind fills the card's restaurant
 * image, name, status, item summary, amount and date, then updates the done button and the
 * out-of-stock label. It then subscribes to clicks on the done button and on the card area. The
 * holder keeps that click subscription so the next bind to the same holder can cancel it first.
 */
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
        // A recycled holder still carries the previous row's subscription, and without this call
        // old clicks would fire actions for a different order.
        reorderViewHolder.subscription?.unsubscribe()
        val orderCard = reorderViewHolder.stockStatusView

        val order = orders[position]
        with(orderCard) {
            with(ProductImageView) {
                findViewById<ProductImageView>(R.id.imgRestaurantView)
                    .bindImage(order.restaurantImgUrl, order.isServingNow)
            }
            findViewById<TitleTextView>(R.id.txtName).text = order.name

            findViewById<TextView>(R.id.txtOrderStatus).apply {
                text = order.orderStatus.orderStatusName
                setTextColor(
                    ColorResolver.resolve(
                        context, order.orderStatus.orderStatusColor.statusColor
                    )
                )
            }
            // Each line item becomes its quantity and trimmed name, joined with commas; items (2,
            // " Rice ") and (1, "Tea") give "2 Rice, 1 Tea".
            findViewById<TextView>(R.id.txtOrderDetails).text =
                order.orders.map { "${it.quantity} ${it.name.trim()}" }.joinToString()
            // itemAmount both picks the plural form and fills the first format argument, and the
            // total is formatted as currency for the Indonesian locale.
            findViewById<TextView>(R.id.txtItemsAmount).text =
                context.resources.getQuantityString(
                    2131755015, order.itemAmount,
                    order.itemAmount,
                    RegexUtil.formatCurrency(order.totalTransaction.toDouble(), false, Locale("id", "ID"))
                )
            findViewById<TextView>(R.id.txtOrderDate).text = order.transactionDate

            // The done button and out-of-stock label are recomputed from the line items on every
            // bind, so recycled cards do not keep another order's state.
            orderCard.updateDoneButton(order.orders, order.isServingNow)
            orderCard.updateOutOfStockLabel(order.orders)

            // Both click streams merge into one subscription, so a single unsubscribe on the next
            // bind cancels both.
            reorderViewHolder.subscription = rx.Observable.merge(
                findViewById<AsphaltButton>(R.id.btnDone).rxClick()
                    // A disabled done button gives no reorder action.
                    .filter { findViewById<AsphaltButton>(R.id.btnDone).isEnabled }
                    .map<UserAction> { ActionReorder(order.orderNumber, order.orderStatus.orderStatusName) },
                findViewById<RelativeLayout>(R.id.rlClickArea).rxClick()
                    .map<UserAction> { ActionOpenRestaurantHome(order.restaurantId, order.orderStatus.orderStatusName) })
                .subscribe { onUserAction(it) }
        }
    }

    /**
     * The count follows the current orders list.
     */
    override fun getItemCount() = orders.size
}
