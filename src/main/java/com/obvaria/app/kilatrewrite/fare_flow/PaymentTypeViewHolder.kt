/*
 * Holds the views of one payment-option row for a RecyclerView list. Each view is looked up once,
 * when the holder is built, so binding a row later just sets values on these fields instead of
 * searching the layout again.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.indicators.AsphaltShimmer

/**
 * Every lookup uses a cast that throws if an ID is missing or has another view type. The row
 * layout must therefore contain each of these views.
 */
class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var paymentItemContainer: RelativeLayout = itemView.findViewById(R.id.rl_item_container) as RelativeLayout
    var paymentTypeIcon: ImageView = itemView.findViewById(R.id.iv_payment_type_icon) as ImageView
    var paymentTypeText: TextView = itemView.findViewById(R.id.tv_payment_type_title) as TextView
    var paymentTypeSubtitle: TextView = itemView.findViewById(R.id.tv_gopay_subtitle) as TextView
    var priceToPayTitle: TextView = itemView.findViewById(R.id.tv_price_to_pay_title) as TextView
    var priceToPaySubtitle: TextView = itemView.findViewById(R.id.tv_price_to_pay_subtitle) as TextView
    var btnTopUp: Button = itemView.findViewById(R.id.btn_top_up) as Button
    var btnRetry: Button =  itemView.findViewById(R.id.btn_retry) as Button
    var loadingGoPay: AsphaltShimmer =  itemView.findViewById(R.id.sv_loading_fare) as AsphaltShimmer

    /**
     * Sets the listener on the whole row view rather than a single child. Passing null removes the
     * earlier listener.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }
}
