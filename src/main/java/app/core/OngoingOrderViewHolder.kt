/*
 * Holds one ongoing-order row in a RecyclerView and routes its taps: a tap on the call text goes
 * to the optional call listener, and any other tap on the row goes to the item listener with the
 * stored position and order. The binding code must set position and orderDataItem, because clicks
 * are ignored while orderDataItem is null. formatDate builds the row's date text and swaps the
 * day-and-month part for a localized label when the date is on the current calendar day.
 */
package app.core

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obrivia.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OngoingOrderViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
    /**
     * Passed unchanged to onItemClick, so it must be kept in step with the row this holder is
     * bound to.
     */
    @JvmField internal var position: Int = 0
    @JvmField internal var orderDataItem: OrderDataItem? = null
    private val callListener: OrderListAdapter.CallClickListener?
    @JvmField internal val ivOngoing: Lazy<AppCompatImageView> = lazy {
        itemView.findViewById<AppCompatImageView>(R.id.image_ongoing_order_product_icon)
    }

    private val itemClickListener: OrderListAdapter.ItemClickListener

    /**
     * Passes a null call listener, so taps on the call text do nothing for holders built this way.
     */
    constructor(view: View, itemListener: OrderListAdapter.ItemClickListener) : this(view, null, itemListener)

    constructor(view: View, callListener: OrderListAdapter.CallClickListener?, itemListener: OrderListAdapter.ItemClickListener) : super(view) {
        this.callListener = callListener
        this.itemClickListener = itemListener

        //make the entire cell call the item when clicked
        itemView.findViewById<TextView>(R.id.text_ongoing_order_call)!!.setOnClickListener(this)
        // The call text and the whole row share this holder as listener, and onClick tells them
        // apart by view id.
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val item = orderDataItem
        // Taps before an order is bound are dropped without reaching either listener.
        if (item != null) {
            if (v.id == R.id.text_ongoing_order_call) {
                callListener?.onCallClick(item)
            } else {
                itemClickListener.onItemClick(position, item)
            }
        }
    }

    /**
     * @param timestamp the date to format
     * @return The date as a pretty formatted string
     */
    fun formatDate(timestamp: Date): String {
        var formatted: String
        try {
            // Default pattern is the day, the short month name, then 12-hour time with an AM/PM
            // marker.
            var format = "dd MMM, hh:mm a"
            val cal = Calendar.getInstance()
            val calRequest = Calendar.getInstance()
            calRequest.time = timestamp

            //Check if this is request is "Today"
            if (calRequest.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR) &&
                calRequest.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                // Reached only when both day-of-year and year match the current clock, so the same
                // day in an earlier year keeps the default pattern.
                format = itemView.resources.getString(R.string.home_history_date_pattern_today) + ", hh:mm a"
            }
            // Uses the default locale and time zone, the same zone the Calendar comparison above
            // uses.
            val sdf = SimpleDateFormat(format)
            formatted = sdf.format(timestamp)
        } catch (e: Exception) {
            // Any failure, such as a pattern the resource makes invalid, yields an empty string
            // instead of throwing.
            Logger.debug(e)
            formatted = ""
        }

        return formatted
    }
}
