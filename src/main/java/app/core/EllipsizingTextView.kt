/*
 * Shows a single line of text wrapped in parentheses and, when it is too wide, cuts it to end in
 * "…)". setText stores the full wrapped string, and after each measure onMeasure compares it with
 * the measured width. The shortened copy goes straight to the superclass, so the stored full text
 * is kept for later measures.
 */
package app.core

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import android.support.v7.widget.AppCompatTextView

class EllipsizingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs){

    private lateinit var text: String

    init {
        maxLines = 1
        attrs?.let {
            // Reads only the textAppearance attribute; -1 stands for "not set", and the array is
            // recycled whether or not a style was found.
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.textAppearance)).let { array ->
                array.getResourceId(0, -1)
                        .takeIf { it != -1 }
                        ?.also {
                            // From API 23 the style is applied without a Context; older versions
                            // need the deprecated overload.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                setTextAppearance(it)
                            } else {
                                @Suppress("DEPRECATION")
                                setTextAppearance(context, it)
                            }
                        }
                array.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth.apply {
            // Measures the full stored text, not the currently shown and possibly shortened one,
            // so a wider layout can show more again.
            if (!text.isBlank()
                    && this < paint.measureText(text)) {
                val breakText = paint.breakText(text, true, toFloat(), null)
                if (breakText > 2) {
                    // Drops two more characters to make room for the two-character suffix, e.g.
                    // "(abcdef)" with 6 fitting characters becomes "(abc" plus "…)" giving
                    // "(abc…)".
                    val newText = text.substring(0, breakText - 2)
                    // Calls super.setText so the override below does not wrap the text again or
                    // replace the stored full string.
                    super.setText(newText + "…)", TextView.BufferType.NORMAL)
                }
            }
        }

    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null or blank text is stored as is or as "", without parentheses; "x" becomes "(x)".
        this.text = (if (text != null && !text.isBlank()) "($text)" else text)?.toString() ?: ""
        super.setText(this.text, type)
    }
}
