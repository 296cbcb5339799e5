package com.obvaria.app.kilatrewrite.driver_otw

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.getPaymentMethodTextAndIcon

/**
 * Shows the order's details inside an order card (order number, package, price and payment
 * method) and owns that card's cancel-order button.
 */
class OrderDetailsDisplayer(
    private val activity: Activity,
    orderNumber: String,
    private val priceFormatter: PriceFormatter,
    containerView: View
) {
    private val tvOrderNumber: TextView = containerView.findViewById(R.id.tv_order_number)
    private val tvPackageDetails: TextView = containerView.findViewById(R.id.tv_package_detail)
    private val tvPrice: TextView = containerView.findViewById(R.id.order_detail_amount)
    private val tvPaymentMethod: TextView = containerView.findViewById(R.id.tv_payment_method_name)
    private val btnCancelOrder: Button = containerView.findViewById(R.id.btn_cancel_order)

    init {
        tvOrderNumber.text = orderNumber
    }

    fun populate(response: OrderStatusResponse) {
        tvOrderNumber.text = response.orderNumber
        tvPackageDetails.text = response.packageRequest.description ?: ""
        tvPrice.text = priceFormatter.getLocalisedPriceConsideringFree(activity, response.price)
        val (paymentText, paymentIcon) = getPaymentMethodTextAndIcon(activity, response.paymentMethod, response.paymentOption)
        tvPaymentMethod.text = paymentText
        tvPaymentMethod.setCompoundDrawablesWithIntrinsicBounds(paymentIcon, 0, 0, 0)
    }

    fun setCancelOrderButtonClickListener(listener: () -> Unit) {
        btnCancelOrder.setOnClickListener { listener() }
    }

    fun enableCancelOrderButton() {
        btnCancelOrder.isEnabled = true
    }

    fun disableCancelOrderButton() {
        btnCancelOrder.isEnabled = false
    }
}
