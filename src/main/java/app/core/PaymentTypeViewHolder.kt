/*
 * Holds the views of one payment-type list row for a RecyclerView adapter, so binding code uses
 * these fields instead of calling findViewById again. Each view is looked up once in the
 * constructor and cast to its widget type. A cast fails while the holder is being built if an id
 * is missing from the layout or names a view of another type.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obrivia.app.R

class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val paymentIcon:ImageView = itemView.findViewById<View>(R.id.iv_payment_type_icon) as ImageView
    val titleView:TextView = itemView.findViewById<View>(R.id.tv_payment_type_title) as TextView
    val subtitleView:TextView = itemView.findViewById<View>(R.id.tv_payment_type_subtitle) as TextView
    val priceTitleView = itemView.findViewById<View>(R.id.tv_price_to_pay_title) as TextView
    val priceSubtitleView = itemView.findViewById<View>(R.id.tv_price_to_pay_subtitle) as TextView
    val topUpButton:Button = itemView.findViewById<View>(R.id.btn_top_up) as Button
    val retryButton = itemView.findViewById<View>(R.id.btn_retry) as Button
    /**
     * This is cast to AsphaltShimmer, so the layout must use that class for sv_loading_fare.
     */
    val loadingShimmer = itemView.findViewById<View>(R.id.sv_loading_fare) as AsphaltShimmer
}
