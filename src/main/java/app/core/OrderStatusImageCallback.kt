/*
 * Fills an order-status card's image, title and message once a status drawable is delivered. As a
 * Function1 it can be passed wherever a (Drawable) -> Unit is expected.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R

class OrderStatusImageCallback(private val orderStatusSectionViewModel: OrderStatusSectionViewModel
                               , private val binder: OrderStatusCardBinder,
                               private val foodOrderStatusCard: OrderStatusCard) : Function1<Drawable, Unit> {

    override fun invoke(statusImgDrawable: Drawable) {
        // Title and message are optional resource ids; a null id yields an empty string, so text
        // left from an earlier status is cleared.
        val statusTitle = if (null != orderStatusSectionViewModel.statusTitle)
            binder.context.getString(orderStatusSectionViewModel.statusTitle!!) else ""

        val statusMessage = if (null != orderStatusSectionViewModel.statusMessage)
            binder.context.getString(orderStatusSectionViewModel.statusMessage!!) else ""

        foodOrderStatusCard.view.findViewById<ImageView>(R.id.ivOrderStatus)!!.setImageDrawable(statusImgDrawable)
        foodOrderStatusCard.view.findViewById<TextView>(R.id.tvOrderStatus)!!.text = statusTitle
        foodOrderStatusCard.view.findViewById<TextView>(R.id.tvOrderStatusMessage)!!.text = statusMessage
    }
}
