/*
 * Turns a ride fare into display text: a zero or negative fare shows the free-ride string, service
 * type 19 shows a price range that ends at the fare, and any other fare goes through the currency
 * formatter built from the app type. The lower end of the range is the fare minus a remotely
 * configured percentage, rounded up to the next thousand.
 */
package app.core

import android.content.Context
import com.obvaria.app.initgps.R
import com.obvaria.app.kilatrewrite.getAppType
import java.math.BigDecimal
import kotlin.math.ceil

class FareFormatter(context: Context, private val firebaseRemoteConfigService : LocalizedStringProvider) : PriceFormatter2 {
    private val launcherConfig = context.getAppType()
    val formatter = FeedbackData.CurrencyFormatter(launcherConfig)

    /** Formats a whole amount in the app type's currency. */
    override fun formatPrice(amount: Long): String = formatter.formatCurrency(amount.toDouble(), null)

    fun formatFare(context: Context, fare: Double, serviceType : Int, currency: String? = null): String {
        return when {
            fare <= 0 -> context.getString(R.string.ride_free)
            serviceType == 19 -> formatRange(fare, currency)
            else -> formatter.formatCurrency(fare, currency)
        }
    }
    private fun formatRange(fare: Double, currency: String?) : String {
        val thresholdPercent = firebaseRemoteConfigService.provider.getInt("bluebird_range_threshold", 20)
        // A threshold of zero or less turns off the range, and 20 is passed as the fallback when
        // reading it.
        if (thresholdPercent <= 0) return formatter.formatCurrency(fare, currency)
        val range = (thresholdPercent / 100f) * fare
        // Example with a threshold of 20: fare 23500 gives range 4700, and 18800 rounds up to
        // 19000, so the text is "19rb - 23.5rb".
        val startRange = ceil((fare - range) / 1000.0) * 1000.0
        // A rounded start equal to the fare shows one price: fare 1000 at 20% gives 800, and that
        // rounds up to 1000.
        return if (startRange.compareTo(fare) == 0) {
            formatter.formatCurrency(fare, currency)
        } else {
            "${startRange.toString().formatKm()} - ${fare.toString().formatKm()}"
        }
    }

    // Expresses the amount in thousands, e.g. "15000.0" becomes "15rb"
    private fun String.formatKm() = "${BigDecimal(this).movePointLeft(3).stripTrailingZeros().toPlainString()}rb"
}
