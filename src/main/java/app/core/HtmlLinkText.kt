package app.core

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Shows str with every URL span swapped for one that hands its URL to clickCallback instead of
 * opening it; range and flags of each span are kept.
 */
fun TextView.setHtmlClickableWithUrl(str: Spanned, clickCallback: (String) -> Unit) {
    val spannable = SpannableStringBuilder(str)
    for (span in spannable.getSpans(0, str.length, URLSpan::class.java)) {
        spannable.setSpan(LinkClickableSpan(clickCallback, span), spannable.getSpanStart(span), spannable.getSpanEnd(span), spannable.getSpanFlags(span))
        spannable.removeSpan(span)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
