/*
 * Formats contact text for display. capitalizeAllFirstChars upper-cases the first letter of each
 * space-separated word, and showConcatenatedNameAndNumber uses it to fill a TextView with the
 * name, the number or both. formatPhoneNumber reduces a number to bare digits, using the country
 * code that countryCode picks for the AppType.
 */
package com.obvaria.app.kilatrewrite.utils

import android.view.View
import android.widget.TextView
import app.core.AppType

fun capitalizeAllFirstChars(value: String): String {
    fun String.capitalizeFirstChar() = this[0].uppercaseChar() + this.substring(1)
    if (value.isEmpty()) {
        return value
    }
    // Splitting on single spaces leaves empty pieces wherever spaces repeat, and those pieces are
    // filtered out, so "  ann   lee " becomes "Ann Lee" with single spaces.
    return value
        .trim { it <= ' ' }
        .split(" ".toRegex())
        .dropLastWhile { it.isEmpty() }
        .filter { it.isNotEmpty() }
        .joinToString(separator = " ") { it.capitalizeFirstChar() }
        .trim()
}

/**
 * When both values are null or empty, the view is hidden with GONE, so it takes no layout space.
 */
fun showConcatenatedNameAndNumber(textView: TextView, name: String?, number: String?) {
    if (!name.isNullOrEmpty() && !number.isNullOrEmpty()) {
        textView.text = "${capitalizeAllFirstChars(name)} • $number"
        textView.visibility = View.VISIBLE
    } else if (!name.isNullOrEmpty() && number.isNullOrEmpty()) {
        textView.text = capitalizeAllFirstChars(name)
        textView.visibility = View.VISIBLE
    } else if (name.isNullOrEmpty() && !number.isNullOrEmpty()) {
        textView.text = number
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

fun String.formatPhoneNumber(appType: AppType,
                             includeCountryCode: Boolean = false): String {

    // Drops one leading zero and every occurrence of the country code, then keeps only digits, so
    // "0812-345" becomes "812345"; includeCountryCode prefixes the code again, giving "+62812345".
    val phoneNumber = this
        .removePrefix("0")
        .replace(appType.countryCode(), "")
        .filter { char -> char.isDigit() }
    return if (includeCountryCode)
        "${appType.countryCode()}$phoneNumber"
    else
        phoneNumber
}

/**
 * Any unmatched app type name falls back to the same code as the first entry.
 */
fun AppType.countryCode() = when (name) {
    "Gojek" -> "+62"
    "Get" -> "+66"
    "Obrivia" -> "+84"
    else -> "+62"
}
