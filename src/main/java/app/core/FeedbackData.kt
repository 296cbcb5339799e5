/*
 * Sends rating analytics for one order through an EventTracker, formats fares as localized
 * currency text, and joins feedback reason identifiers. Each track call builds a fresh parameter
 * map and wraps it in an AnalyticsEvent2. CurrencyFormatter resolves a currency code, falling back
 * to its AppType's code. It then picks a locale by matching that code against the per-region
 * configs and formats with that currency's fraction digits. joinFeedbackIdentifiers needs no
 * instance state.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import com.obvaria.app.kilatrewrite.R
import com.obvaria.orders.database.FeedbackReason
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class FeedbackData {

    lateinit var analyticsTracker: EventTracker
    var itemCount: Int = 0
    lateinit var orderNumber: String
    lateinit var source: String

    /**
     * This constructor leaves analyticsTracker, orderNumber and source unset, and either track
     * method throws UninitializedPropertyAccessException until all three are assigned.
     */
    constructor() {

    }

    constructor(eventTracker: EventTracker,itemCount: Int,orderNumber: String,source: String) {
        this.analyticsTracker = eventTracker
        this.itemCount = itemCount
        this.orderNumber = orderNumber
        this.source = source
    }

    fun trackRatingShown(activityType :String){
        val eventParamsMap = HashMap<String, Any>()
        eventParamsMap["ServiceType"] = itemCount
        eventParamsMap.put("OrderNo", orderNumber)
        eventParamsMap.put("ActivityType", activityType)
        analyticsTracker.track(AnalyticsEvent2("Rating Shown", eventParamsMap))
    }

    /** Tracks a rating pop-up event (for example "PopupShown") for this order. */
    fun trackPopupEvent(eventName: String) {
        val eventParamsMap = HashMap<String, Any>()
        eventParamsMap["ServiceType"] = itemCount
        eventParamsMap["OrderNo"] = orderNumber
        eventParamsMap["Source"] = source
        analyticsTracker.track(AnalyticsEvent2(eventName, eventParamsMap))
    }

    class CurrencyFormatter private constructor() {

        private lateinit var appType: AppType

        constructor(appType: AppType) : this() {
            this.appType = appType
        }

        /**
         * Only an exact zero fare yields the free label from resources; any other value, negative
         * included, is formatted as currency.
         */
        fun getFareLabel(fare: Double, currencyCode: String?, context: Context) =
                if (fare == 0.0) context.getString(R.string.order_summary_free) else formatCurrency(fare, currencyCode)

        fun formatCurrency(fare: Double, currencyCode: String?): String {
            // Falls back to the app type's currency when none is given
            val resolvedCode = if (!TextUtils.isEmpty(currencyCode)) currencyCode else appType.config.currencyCode
            val currency = Currency.getInstance(resolvedCode)

            // The locale only decides symbols and separators. The first config whose currency code
            // matches wins, and an unmatched code falls back to the Id config's language and
            // region. The Sg case uses "zh" instead of that config's defaultLanguage.
            val locale = when {
                resolvedCode == AppType.getIdConfig().currencyCode -> Locale(AppType.getIdConfig().defaultLanguage, AppType.getIdConfig().region)
                resolvedCode == AppType.getSgConfig().currencyCode -> Locale("zh", AppType.getSgConfig().region)
                resolvedCode == AppType.getThConfig().currencyCode -> Locale(AppType.getThConfig().defaultLanguage, AppType.getThConfig().region)
                resolvedCode == AppType.getPhConfig().currencyCode -> Locale(AppType.getPhConfig().defaultLanguage, AppType.getPhConfig().region)
                resolvedCode == AppType.getVnConfig().currencyCode -> Locale(AppType.getVnConfig().defaultLanguage, AppType.getVnConfig().region)
                else -> Locale(AppType.getIdConfig().defaultLanguage, AppType.getIdConfig().region)
            }
            // Decimals come from the resolved currency, not the locale's, so with a currency of 0
            // default fraction digits, 1500.75 prints rounded to whole units.
            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
            format.maximumFractionDigits = currency.defaultFractionDigits
            val formatCurrency = format.currency
            // format.currency is the locale's currency. When it is the Sg one, the symbols are
            // replaced by default-locale symbols carrying "S$", so separators then follow the
            // default locale.
            if (formatCurrency.currencyCode == AppType.getSgConfig().currencyCode) {
                val decimalFormatSymbols = DecimalFormatSymbols()
                decimalFormatSymbols.currencySymbol = ("S$")
                format.decimalFormatSymbols = decimalFormatSymbols
            } else {
                format.decimalFormatSymbols = format.decimalFormatSymbols
            }
            return format.format(fare)
        }
    }

    companion object {

        /**
         * Concatenates identifiers in list order with no separator, so "a" then "b" gives "ab"; an
         * empty list adds nothing.
         */
        fun joinFeedbackIdentifiers(feedbackReasons: List<FeedbackReason>): String {
            var toIdentifier = ""
            feedbackReasons.forEach {
                toIdentifier += it.identifier
            }
            return toIdentifier
        }
    }
}
