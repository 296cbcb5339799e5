/*
 * Fills a RecyclerView with a mixed order summary: a rating row, driver details, two kinds of
 * delivery details, and an order-details block and a payment-details block, each with its own
 * single lines. Callers fill items and set listener. Each item's integer value serves as its view
 * type and is also the layout resource that onCreateViewHolder inflates. onBindViewHolder switches
 * on that same value and casts both the holder and the item to the matching classes, so an item
 * whose value and class disagree fails with a cast exception when it is bound.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R as KilatR
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.launchpad.launcher.PaymentDetailType
import com.obrivia.app.R

/**
 * The class calls no notify method itself, so a caller that changes items must tell the
 * RecyclerView about the change.
 */
class OrderSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row of the summary list; its view type is the layout resource it is shown with.
     */
    abstract class OrderSummaryItem(val viewType: Int) : OrderStepMapper.IntHolder(viewType)

    /**
     * Ordered rows of the list, where position n reads items[n]. Each entry's value must be one of
     * the eight layouts handled below, or view creation throws RuntimeException. Its class must
     * match the cast used when that layout is bound.
     */
    val items: ArrayList<OrderStepMapper.IntHolder> = ArrayList()
    /**
     * Handed only to the rating holder, and only while that item is still unrated, so assigning a
     * new listener affects only rows bound after that.
     */
    var listener: RatingListener? = null

    /**
     * Returns the stored layout id unchanged. An item built with list_item_order_summary_rating
     * yields that id, and RecyclerView passes it back to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].value

    override fun getItemCount(): Int = items.size

    /**
     * Maps a layout id to its holder class. The id itself is passed to inflate, so view type and
     * layout are the same number. attachToRoot is false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        return when (viewType) {
            KilatR.layout.list_item_order_summary_rating -> RatingViewHolder(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_driver_details -> DriverViewHolder(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_delivery_details -> SimpleViewHolder(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_kilat_summary_delivery_details -> SimpleViewHolder2(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_order_details -> OrderDetailsViewHolder(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_single_order_detail -> SimpleViewHolder3(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_payment_details -> PaymentDetailViewHolder(inflater.inflate(viewType, parent, false))
            KilatR.layout.list_item_order_summary_single_payment_detail -> OrderSummaryViewHolder(inflater.inflate(viewType, parent, false))
            else -> throw RuntimeException()
        }
    }

    /**
     * The type is read again from items and not from the holder. The holder must be the class
     * onCreateViewHolder built for that id, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            KilatR.layout.list_item_order_summary_rating -> with(holder as RatingViewHolder) {
                val item = items[position] as RatingOrderSummaryItem
                val listener = listener
                // A rating of 0 means not yet rated. Any other value is shown as a fixed,
                // non-editable rating with no listener attached.
                // The listener is detached while the stars are set, since RatingBar also reports
                // programmatic changes; only an unrated item gets it back, after the reset.
                ratingListener = null
                // Both branches set the stars and the indicator flag because holders are reused. A
                // holder that last showed 4 locked stars becomes an empty, touchable bar when its
                // new item has rating 0.
                if (item.rating != 0) {
                    view.findViewById<RatingBar>(R.id.rating_bar)!!.rating = item.rating.toFloat()
                    view.findViewById<RatingBar>(R.id.rating_bar)!!.setIsIndicator(true)
                } else {
                    view.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 0f
                    view.findViewById<RatingBar>(R.id.rating_bar)!!.setIsIndicator(false)
                    ratingListener = listener
                }

            }
            KilatR.layout.list_item_order_summary_driver_details -> {
                val drViewH = holder as DriverViewHolder
                val dItem = items[position] as DriverDetailsOrderSummaryItem

                // The placeholder profile illustration is requested with a callback built around
                // this item. The image is applied by that callback and is not set in this method.
                val holderCallback = drViewH.DriverImageCallback(dItem)
                val profileImageIlustration = com.obvaria.asphalt.theming.Illustration.COMMON_SPOT_PROFILE_PLACEHOLDER
                AsphaltThemeManager.getIllustrationDrawable(drViewH.view.context,
                        profileImageIlustration, holderCallback)
                drViewH.view.findViewById<TextView>(R.id.driver_name)!!.text = dItem.driverDetails.driverName
                drViewH.view.findViewById<TextView>(R.id.driver_vehicle_details)!!.text = dItem.driverDetails.vehicleDetails
                // Visibility is set in both branches because the holder may be reused.
                // TextUtils.isEmpty treats both null and "" as empty, and either collapses the
                // row.
                if (TextUtils.isEmpty(dItem.driverDetails.vehicleDetails)) {
                    drViewH.view.findViewById<TextView>(R.id.driver_vehicle_details)!!.visibility = View.GONE
                } else {
                    drViewH.view.findViewById<TextView>(R.id.driver_vehicle_details)!!.visibility = View.VISIBLE
                }
            }
            KilatR.layout.list_item_order_summary_delivery_details -> with(holder as SimpleViewHolder) {
                val item = items[position] as DeliveryDetailsOrderSummaryItem
                rootView.findViewById<TextView>(R.id.order_summary_trip_details_title)!!.text = itemView.context.getString(item.tripDetailsTitleTextResId)

                // The formatted distance is appended directly after the drop title with no
                // separator, unlike the other delivery layout, which inserts a space. Any spacing
                // here must come from the string resource or the formatter.
                rootView.findViewById<TextView>(R.id.order_summary_drop_text)!!.text = "${itemView.context.getString(item.dropTitleTextResId)}${RegexUtil.formatTripDistance(item.distanceInKms)}"
                rootView.findViewById<TextView>(R.id.order_summary_drop_location)!!.text = item.dropLocationText
                // A drop icon id of 0 clears the image instead of loading a drawable. Unlike the
                // pick-up fields, a drop id of -1 has no special meaning here.
                rootView.findViewById<ImageView>(R.id.order_summary_drop_icon)!!.setImageDrawable(
                        if (item.dropIconResId == 0) null else DrawableUtils.getDrawableCompat(rootView.context, item.dropIconResId))

                // Pick-up details are hidden when either pick-up resource is unset (-1)
                val hidePickupDetails = item.pickUpIconResId == -1 || item.pickUpTitleTextResId == -1
                // With a title id set and pickUpIconResId 0, the pick-up rows stay visible with an
                // empty icon. A value of -1 in either field hides all four pick-up views, the
                // connector included.
                val visibility = if (!hidePickupDetails) View.VISIBLE else View.GONE
                rootView.findViewById<ImageView>(R.id.ic_pick_up_destination_connector)!!.visibility = visibility
                rootView.findViewById<TextView>(R.id.order_summary_pick_up_text)!!.visibility = visibility
                rootView.findViewById<TextView>(R.id.order_summary_pick_up_location)!!.visibility = visibility
                rootView.findViewById<ImageView>(R.id.order_summary_pick_up_icon)!!.visibility = visibility

                // Text and icon are written only when the rows are visible. When they are hidden,
                // text left over from a reused holder may remain but is not shown.
                if (!hidePickupDetails) {
                    rootView.findViewById<TextView>(R.id.order_summary_pick_up_text)!!.text = itemView.context.getString(item.pickUpTitleTextResId)
                    rootView.findViewById<TextView>(R.id.order_summary_pick_up_location)!!.text = item.pickUpLocationText
                    rootView.findViewById<ImageView>(R.id.order_summary_pick_up_icon)!!.setImageDrawable(
                            if (item.pickUpIconResId == 0) null else DrawableUtils.getDrawableCompat(rootView.context, item.pickUpIconResId))
                }
            }
            // This layout also shows sender and receiver names. Its drop and pick-up titles come
            // from fixed string resources, not from the item's title ids. The item's
            // pickUpTitleTextResId still takes part in deciding pick-up visibility.
            KilatR.layout.list_item_kilat_summary_delivery_details -> with(holder as SimpleViewHolder2) {
                val item = items[position] as DeliveryDetailsOrderSummaryItem
                rootView.findViewById<TextView>(R.id.order_summary_trip_details_title)!!.text = itemView.context.getString(item.tripDetailsTitleTextResId)

                // Here a space separates the fixed drop title from the formatted distance.
                rootView.findViewById<TextView>(R.id.order_kilat_summary_drop_text)!!.text = "${itemView.context.getString(KilatR.string.order_summery_kilat_drop_title)} ${RegexUtil.formatTripDistance(item.distanceInKms)}"
                rootView.findViewById<TextView>(R.id.order_summary_drop_location)!!.text = item.dropLocationText
                rootView.findViewById<TextView>(R.id.tv_receiver_name)!!.text = item.receiverName
                rootView.findViewById<ImageView>(R.id.order_summary_drop_icon)!!.setImageDrawable(
                        if (item.dropIconResId == 0) null else DrawableUtils.getDrawableCompat(rootView.context, item.dropIconResId))

                val hidePickupDetails = item.pickUpIconResId == -1 || item.pickUpTitleTextResId == -1
                val visibility = if (!hidePickupDetails) View.VISIBLE else View.GONE
                rootView.findViewById<ImageView>(R.id.ic_pick_up_destination_connector)!!.visibility = visibility
                rootView.findViewById<TextView>(R.id.order_summary_kilat_pick_up_text)!!.visibility = visibility
                rootView.findViewById<TextView>(R.id.tv_sender_name)!!.visibility = visibility
                // In this layout the receiver name follows the pick-up visibility as well, so the
                // name set above is hidden whenever the pick-up details are.
                rootView.findViewById<TextView>(R.id.tv_receiver_name)!!.visibility = visibility
                rootView.findViewById<TextView>(R.id.order_summary_pick_up_location)!!.visibility = visibility
                rootView.findViewById<ImageView>(R.id.order_summary_pick_up_icon)!!.visibility = visibility

                if (!hidePickupDetails) {
                    rootView.findViewById<TextView>(R.id.order_summary_kilat_pick_up_text)!!.text = itemView.context.getString(KilatR.string.order_summery_kilat_pickup_title)
                    rootView.findViewById<TextView>(R.id.order_summary_pick_up_location)!!.text = item.pickUpLocationText
                    rootView.findViewById<TextView>(R.id.tv_sender_name)!!.text = item.senderName
                    rootView.findViewById<ImageView>(R.id.order_summary_pick_up_icon)!!.setImageDrawable(
                            if (item.pickUpIconResId == 0) null else DrawableUtils.getDrawableCompat(rootView.context, item.pickUpIconResId))
                }
            }
            // Order-details and payment-details rows leave all binding to their holders' own bind
            // methods.
            KilatR.layout.list_item_order_summary_order_details -> with(holder as OrderDetailsViewHolder) {
                val item = items[position] as OrderDetailsOrderSummaryItem
                bind(item)
            }
            KilatR.layout.list_item_order_summary_single_order_detail -> with(holder as SimpleViewHolder3) {
                val detail = items[position] as SingleOrderDetailsOrderSummaryItem
                // A positive quantity is shown as its number, so 3 becomes "3". Zero or a negative
                // quantity leaves the amount blank, and the line shows only the item name.
                view.findViewById<TextView>(R.id.order_detail_amount)!!.text = if (detail.detail.quantity > 0) detail.detail.quantity.toString() else ""
                view.findViewById<TextView>(R.id.order_detail_item_name)!!.text = detail.detail.orderItemName
            }
            KilatR.layout.list_item_order_summary_payment_details -> with(holder as PaymentDetailViewHolder) {
                val item = items[position] as PaymentDetailsOrderSummaryItem
                bindItem(item)
            }
            KilatR.layout.list_item_order_summary_single_payment_detail -> with(holder as OrderSummaryViewHolder) {
                val detail = items[position] as SinglePaymentDetailOrderSummaryItem
                // The amount is formatted with the holder's fareTextFormatter and the item's own
                // currency code, so each payment line carries its currency separately.
                val formatedAmount = fareTextFormatter.formatCurrency(detail.paymentDetail.amount, detail.currencyCode)
                view.findViewById<TextView>(R.id.payment_detail_amount)!!.text = formatedAmount
                val paymentDetail = detail.paymentDetail.paymentDetail
                // The Singapore app marks the trip fare with an asterisk
                val paymentDetailName = if (RegexUtil.getAppType(view.context).appName == "GojekSingapore"
                        && paymentDetail == PaymentDetailType.TRIP_FARE) {
                    "${view.context.getString(OrderSummaryViewHolder.PAYMENT_DETAIL_LABELS[paymentDetail] ?: 0)}*"
                } else {
                    // Both branches take the label resource from PAYMENT_DETAIL_LABELS, keyed by
                    // the payment detail type. The other branch differs only by the trailing
                    // asterisk.
                    view.context.getString(OrderSummaryViewHolder.PAYMENT_DETAIL_LABELS[paymentDetail] ?: 0)
                }

                // Amount and label are both rewritten on every bind, so a reused holder shows no
                // stale payment text.
                view.findViewById<TextView>(R.id.payment_detail_payment_type)!!.text = paymentDetailName
            }
            else -> throw RuntimeException()
        }
    }
}
