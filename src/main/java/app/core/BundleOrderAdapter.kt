/*
 * Binds each BundleOrderDetail in bundleOrders to a card whose width is forced to itemWidth when
 * its holder is created, and fills in the title, the first benefit line and a status line. The
 * status line depends on orderStatus. FULFILLED or ASSIGNED orders show a clock icon and the days
 * left until validityEndDate. Any other status shows a warning icon and a fixed message. Callers
 * set bundleOrders and cardClickListener. Both are read at bind time, so changes reach a row only
 * when it is bound again.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.voucherbundles.network.models.BundleOrderDetail
import com.obrivia.app.R
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

class BundleOrderAdapter(
        val itemWidth: Int
) : RecyclerView.Adapter<BundleOrderAdapter.BundleOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleOrderViewHolder {
        return BundleOrderViewHolder(parent.inflate(R.layout.bundle_order_ui_component))
    }

    override fun onBindViewHolder(holder: BundleOrderViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val orderDetail = bundleOrders[position]
            val cardClickedListener = cardClickListener

            // The card and its CTA button share this handler, so both report the same order. The
            // listener was copied into a local above, so a listener assigned later takes effect
            // only after a rebind.
            val handleClickListener = {
                cardClickedListener?.invoke(orderDetail)
            }
            holder.cardView.setOnClickListener { handleClickListener() }

            holder.cardView.findViewById<AsphaltButton>(R.id.btn_cta)
                    .setOnClickListener { handleClickListener() }

            holder.cardView.findViewById<TextView>(R.id.tv_title)
                    .text = orderDetail.voucherBundle.displayName

            // split always yields at least one element, so first() cannot throw. An empty
            // benefitsDetails gives an empty description, and "  a\nb" shows "a".
            holder.cardView.findViewById<TextView>(R.id.tv_description)
                    .text = orderDetail.voucherBundle.benefitsDetails.split("\n")
                    .map { it.trim() }
                    .first()

            if (orderDetail.orderStatus == "FULFILLED" || orderDetail.orderStatus == "ASSIGNED") {
                holder.cardView.findViewById<TextView>(R.id.tv_additional_info)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                DrawableUtils.getDrawable(
                                        holder.cardView.context,
                                        R.drawable.ic_baseline_access_time_24px
                                ), null, null, null)

                holder.cardView.findViewById<TextView>(R.id.tv_additional_info)
                        .text = run {
                    val now = OffsetDateTime.now()
                    val end = OffsetDateTime.parse(orderDetail.validityEndDate)
                    // Counts calendar days between the two local dates, each taken in its own
                    // offset, so the time of day is ignored. Day 10 at 23:00 and day 12 at 01:00
                    // give 2, and a past end date gives a negative count.
                    val daysLeft = ChronoUnit.DAYS.between(now.toLocalDate(), end.toLocalDate()).toInt()
                    // daysLeft both selects the plural form and fills the format argument.
                    holder.cardView.resources
                            .getQuantityString(R.plurals.gv_bundles_orders_days_left, daysLeft, daysLeft)
                }
            } else {
                holder.cardView.findViewById<TextView>(R.id.tv_additional_info)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                DrawableUtils.getDrawable(
                                        holder.cardView.context,
                                        R.drawable.ic_info_warning_14
                                ), null, null, null)
                holder.cardView.findViewById<TextView>(R.id.tv_additional_info)
                        .text = holder.cardView.context.getString(R.string.gv_bundles_issue_contacting)
            }
        }
    }

    override fun getItemCount(): Int {
        return bundleOrders.size
    }

    var bundleOrders: List<BundleOrderDetail> = listOf()
    var cardClickListener: ((BundleOrderDetail) -> Unit)? = null

    /**
     * Inner so it can read itemWidth. The width is applied once per created holder, not on each
     * bind.
     */
    inner class BundleOrderViewHolder(val cardView: View) : RecyclerView.ViewHolder(cardView) {
        init {
            itemView.layoutParams.width = itemWidth
        }
    }
}
