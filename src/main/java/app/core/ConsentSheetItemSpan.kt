package app.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span of the consent sheet's terms link; it runs [onClick] and keeps the text
 * without underline.
 */
class ConsentSheetItemSpan(private val onClick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
