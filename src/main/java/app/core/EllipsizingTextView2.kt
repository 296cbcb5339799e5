package app.core

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class EllipsizingTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitleTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The lines are treated as one strip: a 200px inner width with maxLines 2 gives ellipsize
        // a 400px budget.
        val maxAvailableWidth = (measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight) * maxLines
        val newText = TextUtils.ellipsize(text, paint, maxAvailableWidth, ellipsize)
        if (newText.toString() != text.toString()) {
            // Drop the entry cut by the ellipsis and mark the list as truncated
            val tags = newText.split(",")
                    .filterNot { it.endsWith('…') }
                    .map { it.trim() }
                    .joinToString { it }
            text = "$tags, …"
            // The text is replaced during measure, so another layout pass is needed to size the
            // shortened text.
            requestLayout()
        }
    }
}
