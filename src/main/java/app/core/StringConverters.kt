/*
 * String helpers that turn text into prices, map coordinates, dates and accent-free forms, plus a
 * job creator that picks contact jobs by tag. Coordinates come from "lat,lng" text through
 * asLatitude and asLongitude, which asLocation and asLatLng build on. Date parsing tries the
 * caller's pattern first and then a fixed ISO-style fallback, both read in UTC.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.location.Location
import com.evernote.android.job.Job
import com.obvaria.conversations.contacts.ContactsVerifyingJob
import com.google.android.gms.maps.model.LatLng
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

fun String.asPrice(locale: Locale): String =
  RegexUtil.formatCurrency(
    (this.takeUnless { it.isBlank() } ?: "0").toDouble(), false, locale
  )

fun String.asLocation(): Location {
  val location = Location("")
  location.setLatitude(this.asLatitude())
  location.setLongitude(this.asLongitude())
  return location
}

fun String.asDate(dateFormat: String): Date? {
  val format = SimpleDateFormat(dateFormat, Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }
  try {
    return format.parse(this)
  } catch (e: ParseException) {
    // The fallback runs only when the caller's pattern fails, and null is returned only when both
    // patterns fail.
    try {
      val fallbackDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
          timeZone = TimeZone.getTimeZone("UTC")
        }
      return fallbackDateFormat.parse(this)
    } catch (e: ParseException) {
      return null
    }
  }
}

fun String.toTitleCase() =
  split(" ").joinToString(" ") { it.capitalize() }

fun String.containsWithIgnoreCaseAndAccents(accentLessQuery: String) =
  this.stripAccents().contains(accentLessQuery, ignoreCase = true)

fun String.asLatitude(): Double = if (isBlank()) 0.0 else {
  val locationLatLng = this.split(",")
  // Needs exactly two comma-separated parts, so "12.5,-3.1" gives 12.5 while "1,2,3" gives 0.0,
  // and an unparsable part throws.
  if (locationLatLng.size == 2) locationLatLng[0].toDouble() else 0.0
}

fun String.asLongitude(): Double = if (isBlank()) 0.0
else {
  val locationLatLng = this.split(",")
  if (locationLatLng.size == 2) locationLatLng[1].toDouble() else 0.0
}

fun String.asLatLng(): LatLng = if (this.count() > 0) {
  LatLng(this.asLatitude(), this.asLongitude())
} else {
  LatLng(0.0, 0.0)
}

fun String.orDefault(default: String) = takeIf { it.isNotEmpty() } ?: default

fun String.asSummaryOrderDate(): Date? {
  // Drops the third-last character, turning an offset such as "+01:00" into "+0100", which the Z
  // pattern accepts. Text shorter than three characters throws.
  val orderDate = StringBuilder(this).deleteCharAt(this.length - 3).toString()
  return orderDate.asDate("yyyy-MM-dd'T'HH:mm:ssZ")
}

fun String.stripAccents(): String {
  val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
  val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
  return pattern.matcher(nfdNormalizedString).replaceAll("")
}

/**
 * All dots and commas are stripped before parsing, so "1.234,50" becomes 123450.0.
 */
fun String.formattedPriceToDouble() = if (this.isBlank()) 0.0 else this.replace("[.,]".toRegex(), "").toDouble()

// Creates the contacts jobs by their tag; unknown tags give null
class ContactsJobCreator : JobCreator {
  override fun create(tag: String): Job? = when (tag) {
    "ContactsFetchingJob" -> ContactsFetchingJob()
    "ContactsVerifyingJob" -> ContactsVerifyingJob()
    else -> null
  }
}
