/*
 * Shows a list of promotions in a RecyclerView, one row per entry in the promotions list. Each row
 * shows the short description, a formatted expiry time, the description, a type icon and a radio
 * tick. Only the row at the fixed selectedPosition gets the filled tick. Row taps go from the
 * holder's callback to onSelectPromotion. Expiry text comes from formatExpiry, which turns an
 * ISO-style UTC timestamp into device-local time, or "NA" when parsing fails.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.common.promos.Promotion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * selectedPosition is fixed for the adapter's lifetime, so changing the highlighted row needs a
 * new adapter.
 */
class PromotionAdapter2(private val context: Context, private val promotions: ArrayList<Promotion>, private val selectedPosition:Int, private val onSelectPromotion: PositionClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * The holder always comes from onCreateViewHolder below, which only creates PromoViewHolder
     * instances, so the cast matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PromoViewHolder?
        val promotion = this.promotions[position]
        viewHolder?.title?.text = promotion.shortDescription
        viewHolder?.expiry?.text = String.format("Ends: %s", formatExpiry(promotion))
        viewHolder?.details?.text = promotion.description ?: ""
        // This only ever hides the tick; no branch here sets it back to visible.
        if (this.promotions.size < 2) viewHolder?.tick?.visibility = View.GONE

        // Both branches set visibility because a recycled holder keeps whatever the previous bind
        // left. For a list of 3, only position 2 loses its divider.
        if (position == itemCount - 1) {
            viewHolder?.divider?.visibility = View.GONE
        } else {
            viewHolder?.divider?.visibility = View.VISIBLE
        }

        // Any other type string leaves the icon as the layout or an earlier bind set it.
        when (promotion.promotionType) {
            "CASHBACK" -> viewHolder?.icon?.setImageResource(R.drawable.ic_go_nearby_cashback_big)
            "VOUCHER" -> viewHolder?.icon?.setImageResource(R.drawable.ic_go_nearby_voucher_big)
            "DISCOUNT" -> viewHolder?.icon?.setImageResource(R.drawable.ic_go_nearby_discount_big)
        }

        viewHolder?.tick?.setImageResource(if (position == selectedPosition) R.drawable.ic_radio_button_on else R.drawable.ic_radio_button)
    }

    /**
     * The lambda forwards whatever PromoViewHolder passes it straight to
     * onSelectPromotion.onItemClick.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_promo_pay, group, false)
        return PromoViewHolder(view, {
            it -> this.onSelectPromotion.onItemClick(it)
        })
    }

    override fun getItemCount(): Int {
        return this.promotions.size
    }

    /**
     * The parse with milliseconds is tried first, then the one without. If both throw, date stays
     * null and the row shows "NA". Output is a 12-hour clock with AM/PM marker, then day, short
     * month and year.
     */
    private fun formatExpiry(promotion: Promotion): String {
        val validTill = promotion.validTill
        var date: Date? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The pattern quotes Z as a literal, so it is not parsed as a zone. Without this line
            // the time would be read in the device zone instead of UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            date = sdf.parse(validTill)
        } catch (e: Exception) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                date = sdf.parse(validTill)
            } catch (e: Exception) {
            }

        }
        return if (date != null) {
            val sdf = SimpleDateFormat("hh:mm aa, dd MMM yyyy")
            // Parsing is done in UTC but formatting in the device zone, so the shown time is the
            // local equivalent.
            sdf.timeZone = TimeZone.getDefault()
            sdf.format(date)
        } else {
            "NA"
        }
    }

}
