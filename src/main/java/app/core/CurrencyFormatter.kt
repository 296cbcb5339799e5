/*
 * Formats a price as currency text for one locale, starting from that locale's currency format and
 * adjusting it for SGD (symbol S$) and IDR (no fraction digits).
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.journeycommon.events.GoPayJourneyCardClicked
import com.obvaria.journeycommon.model.Journey
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyFormatter(private val locale: Locale) : CurrencyFormatter2 {

  override fun formatPrice(price: Long): String {
    // Throws IllegalArgumentException for a locale without a supported country code.
    val currency = Currency.getInstance(locale)
    val numberFormat = NumberFormat.getCurrencyInstance(locale)
    val formatter = numberFormat as DecimalFormat

    if ("SGD" == formatter.currency.currencyCode) {
      formatter.decimalFormatSymbols = DecimalFormatSymbols().apply { currencySymbol = "S$" }
    }

    // IDR no fraction Digits
    formatter.maximumFractionDigits = if ("IDR" == formatter.currency.currencyCode) 0 else currency.defaultFractionDigits

    // The Long is formatted as whole units, so 1500 in a US locale gives $1,500.00.
    return formatter.format(price)
  }
}
