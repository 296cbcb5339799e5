/*
 * Builds one styled string from two differently colored parts, with an optional uncolored tail.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * The space after the first string sits inside its span, so it takes firstColor. extraString is
 * added with a leading space only when it is not empty. For example, ("Rp", red, "10.000", gray,
 * "x") gives "Rp 10.000 x", with "Rp " in red, "10.000" in gray and " x" uncolored.
 */
fun createTextWithTwoColors(firstString: String, firstColor: Int, secondString: String, secondColor: Int, extraString: String = ""): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    val string = SpannableString("$firstString ")
    string.setSpan(ForegroundColorSpan(firstColor), 0, string.length, 0)
    spannable.append(string)
    val string2 = SpannableString(secondString)
    string2.setSpan(ForegroundColorSpan(secondColor), 0, string2.length, 0)
    spannable.append(string2)
    if (extraString != "") spannable.append(" $extraString")
    return spannable
}
