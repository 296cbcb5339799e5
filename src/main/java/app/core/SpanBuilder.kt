package app.core

import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Collects the styles for one piece of text: a text size and a colour from resources.
 */
class SpanBuilder(private val view: View) {
    internal val spans = mutableListOf<Any>()

    /** The text size; in dp when [dip] is true, in pixels otherwise. */
    fun size(size: Int, dip: Boolean) {
        spans.add(AbsoluteSizeSpan(size, dip))
    }

    fun color(colorRes: Int) {
        spans.add(ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)))
    }
}

/** The given text with every style set in [block] applied over its whole length. */
fun View.spanned(text: CharSequence, block: SpanBuilder.() -> Unit): Spanned {
    val builder = SpanBuilder(this).apply(block)
    val result = SpannableString(text)
    for (span in builder.spans) {
        result.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}
