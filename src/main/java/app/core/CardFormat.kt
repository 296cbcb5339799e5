/*
 * Formats amount strings as dotted rupiah text and classifies card numbers by their leading
 * digits. The two helpers are independent and share only the prefix tables below.
 */
package app.core

import android.text.TextUtils

private val mastercardPrefixes = arrayOf("51", "52", "53", "54", "55")
private val amexPrefixes = arrayOf("34", "37")

const val noRupiah = "Rp 0"

/**
 * Strips dots and letters, keeps a leading minus, then inserts dots. Empty input or "null" gives
 * noRupiah. Example: "12.500" becomes "12500" and then "Rp12.500", and "-1500" gives "Rp-1.500".
 */
fun formatRupiah(number: String): String {
    var result: String
    if (number.length != 0 && number != "null") {
        var string = number.replace("\\.".toRegex(), "").replace("[a-zA-Z]".toRegex(), "")
        val sign = if (string.startsWith("-")) "-" else ""
        string = string.removePrefix("-")
        if (string.length > 3) {
            result = ""
            // a dot goes before every group of three digits, counted from the right
            for (i in string.length downTo 1 step 3) {
                // Each pass works on the string as already dotted. For "1234567", i=7 gives
                // "1234.567", i=4 gives "1.234.567", and i=1 is skipped.
                if (i > 3) {
                    val text = string.substring(0, i - 3)
                    val ribuan = string.substring(i - 3)
                    string = "$text.$ribuan"
                    result = "Rp$sign$string"
                }
            }
        } else {
            result = "Rp$sign$string"
        }
    } else {
        result = noRupiah
    }
    return result
}

/**
 * A null amount becomes the text "null", which formatRupiah turns into noRupiah.
 */
fun formatRupiahFromLong(amount: Long?): String = formatRupiah(amount.toString())

// 0 = unknown, 1 = Visa, 2 = Mastercard, 3 = Amex, 4 = JCB
fun detectCardType(cardNumber: String?): Int {
    if (cardNumber == null || cardNumber.isBlank()) {
        return 0
    }

    if (cardNumber.startsWith("4")) {
        return 1
    }

    // The checks run in order and the first matching rule wins. The four-digit range is checked
    // only when no two-digit prefix matched, and a one-character number other than "4" returns 0.
    if (cardNumber.length >= 2) {
        val mastercardPrefix = cardNumber.substring(0, 2)
        if (mastercardPrefixes.indexOf(mastercardPrefix) >= 0) {
            return 2
        }

        val amexPrefix = cardNumber.substring(0, 2)
        if (amexPrefixes.indexOf(amexPrefix) >= 0) {
            return 3
        }

        if (cardNumber.length >= 4) {
            val jcbPrefix = cardNumber.substring(0, 4)
            // isDigitsOnly keeps parseInt from throwing on non-digits. For example, "3530" falls
            // in the range and gives 4.
            if (TextUtils.isDigitsOnly(jcbPrefix)) {
                val prefix = Integer.parseInt(jcbPrefix)
                if (3528 <= prefix && 3589 >= prefix) {
                    return 4
                }
            }
        }
    }
    return 0
}
