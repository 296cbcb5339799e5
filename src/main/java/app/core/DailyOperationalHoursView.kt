package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.obrivia.app.R
import java.text.DateFormatSymbols

/**
 * One row of a restaurant's operating hours: a day initial badge, the day name and the hours.
 */
class DailyOperationalHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Localized day names, Sunday first, indexed by the zero-based day of week. */
    val labels: List<String> = DateFormatSymbols.getInstance().weekdays.filter { it.isNotEmpty() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.view_daily_operational_hours, this)
    }
}
