/*
 * Fits a comma-separated list into the width of maxLines lines. It drops the entry the ellipsis
 * cut and ends the list with ", …". fullText keeps the caller's text. shortText remembers the
 * shortened text this view set, so the next measure pass does not take it as new input.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class EllipsizingTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitleTextView(context, attrs, defStyleAttr) {

    private var fullText: CharSequence = ""
    private var shortText: String? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Text that differs from our own shortened text came from outside, so it becomes the new
        // full text.
        if (text.toString() != shortText) fullText = text
        val maxAvailableWidth = (measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight) * maxLines
        val newText = TextUtils.ellipsize(fullText, paint, maxAvailableWidth, ellipsize)
        // Example: "Pizza, Pasta, Salads" ellipsized to "Pizza, Pasta, Sal…" gives "Pizza, Pasta,
        // …". joinToString uses ", " by default.
        if (newText.toString() != fullText.toString()) {
            // Drop the entry cut by the ellipsis and mark the list as truncated
            val tags = newText.split(",")
                    .filterNot { it.endsWith('…') }
                    .map { it.trim() }
                    .joinToString { it }
            val shortened = "$tags, …"
            // Set text only when it changes; each set triggers another measure.
            if (shortened != text.toString()) {
                shortText = shortened
                text = shortened
                requestLayout()
            }
        } else if (text.toString() != fullText.toString()) {
            shortText = null
            text = fullText
            requestLayout()
        }
    }
}
