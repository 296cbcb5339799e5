/*
 * Shows an order-summary header item's order number in a row view. Tapping the row puts that
 * number on the system clipboard under the label "order_number" and shows a short toast confirming
 * the copy. The listener holds the holder and item it was created with, so each bind replaces any
 * earlier listener with one tied to the new item.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.obvaria.app.kilatrewrite.R

class OrderNumberViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView) {

    /**
     * Shows the order number; a tap copies it.
     */
    fun bind(item: OrderSummaryHeaderItem) {
        (rootView as? TextView)?.text = item.orderNumber
        // A new listener is created on every bind, so a recycled row copies the number it
        // currently shows rather than the one it showed before.
        rootView.setOnClickListener(ClickListener(this, item))
    }

    class ClickListener(private val holder: OrderNumberViewHolder,
                        private val order: OrderSummaryHeaderItem) : View.OnClickListener {
        override fun onClick(v: View) {
            val clipBoard = holder.rootView.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("order_number", order.orderNumber)
            clipBoard.setPrimaryClip(clipData)
            val successMessage = holder.rootView.context.getString(R.string.order_summary_order_number_copied_toast)
            Toast.makeText(holder.rootView.context, successMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
