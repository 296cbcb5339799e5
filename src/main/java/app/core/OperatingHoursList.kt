/*
 * Shows opening hours per day of the week as a vertical list. OperatingHoursList is a RecyclerView
 * with a LinearLayoutManager. OperatingHoursAdapter turns each DailyOperationalHoursViewModel into
 * a DailyOperationalHoursView row. OperatingHoursViewHolder records that row's original text
 * colours and logo background when it is created. Binding highlights some rows and restores the
 * recorded defaults on the rest, so a recycled row never keeps another day's highlight.
 */
package app.core

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrivia.app.R

class OperatingHoursList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    class OperatingHoursAdapter(private val operatingHours: List<DailyOperationalHoursViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * viewType is ignored and every row is a new DailyOperationalHoursView; wrapping it here
         * lets the holder capture its default colours before any bind changes them.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return OperatingHoursViewHolder(DailyOperationalHoursView(parent.context))
        }

        /**
         * The casts below hold because onCreateViewHolder only produces OperatingHoursViewHolder
         * wrapping a DailyOperationalHoursView.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ((holder as OperatingHoursViewHolder).itemView as DailyOperationalHoursView).let { view ->
                val item = operatingHours[position]
                val dayOfWeek = item.dayOfWeek
                val hasBeenForceClosed = item.hasBeenForceClosed
                val isOpen24Hours = item.isOpen24Hours
                val hours = item.hours
                val shouldHighlight = item.shouldHighlight

                with(view) {
                    // dayOfWeek is a zero-based index into the localized day names
                    val dayOfWeekString = if (dayOfWeek >= 0 && dayOfWeek <= 6) {
                        // Any index outside 0..6, such as 7 or -1, yields an empty day name
                        // instead of indexing labels out of range.
                        labels[dayOfWeek]
                    } else {
                        ""
                    }

                    findViewById<TextView>(R.id.txtOperatingDay).text = dayOfWeekString.toUpperCase()
                    findViewById<TextView>(R.id.txtOperatingHours).text = when {
                        // Order matters: a force-closed day reads closed even when isOpen24Hours
                        // is true, and a day with empty hours also reads closed; hours "9:00 -
                        // 17:00" with both flags false are shown as given, upper-cased.
                        hasBeenForceClosed -> resources.getString(R.string.operating_hours_closed).toUpperCase()
                        isOpen24Hours -> context.getString(R.string.operating_hours_open24).toUpperCase()
                        hours.isEmpty() -> resources.getString(R.string.operating_hours_closed).toUpperCase()
                        else -> hours.toUpperCase()
                    }

                    // The logo shows the upper-cased first character of the same day name used
                    // above.
                    findViewById<TextView>(R.id.txtOperatingLogo).text = StringUtils.firstCharacter(dayOfWeekString).toUpperCase().toString()

                    // Highlight colours and background are set only when shouldHighlight is true;
                    // other rows get back the defaults the row view was created with.
                    if (shouldHighlight) {
                        findViewById<TextView>(R.id.txtOperatingLogo).setTextColor(ColorResolver.getColor(context, R.color.black))
                        findViewById<TextView>(R.id.txtOperatingLogo).setBackgroundResource(R.drawable.black_circle_white_border)
                        findViewById<TextView>(R.id.txtOperatingDay).setTextColor(ColorResolver.getColor(context, R.color.green))
                        findViewById<TextView>(R.id.txtOperatingHours).setTextColor(ColorResolver.getColor(context, R.color.green))
                    } else {
                        // Rows are recycled, so without this branch a row that once showed a
                        // highlighted day would keep the green and black styling for an ordinary
                        // day.
                        val defaults = holder as OperatingHoursViewHolder
                        findViewById<TextView>(R.id.txtOperatingLogo).setTextColor(defaults.defaultLogoColors)
                        findViewById<TextView>(R.id.txtOperatingLogo).background = defaults.defaultLogoBackground
                        findViewById<TextView>(R.id.txtOperatingDay).setTextColor(defaults.defaultDayColors)
                        findViewById<TextView>(R.id.txtOperatingHours).setTextColor(defaults.defaultHoursColors)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return operatingHours.size
        }
    }

    class OperatingHoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read once, when the holder wraps a newly created row and before onBindViewHolder changes
         * anything, so these are the row layout's own defaults.
         */
        val defaultLogoColors = view.findViewById<TextView>(R.id.txtOperatingLogo).textColors
        val defaultLogoBackground = view.findViewById<TextView>(R.id.txtOperatingLogo).background
        val defaultDayColors = view.findViewById<TextView>(R.id.txtOperatingDay).textColors
        val defaultHoursColors = view.findViewById<TextView>(R.id.txtOperatingHours).textColors
    }
}
