package com.obvaria.asphalt.text

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet

/**
 * One line of sub description: an optional struck-through text (e.g. the old price) followed by
 * the description.
 */
class SubDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun bind(strikeText: String, description: String) {
        val builder = SpannableStringBuilder()
        if (strikeText.isNotBlank()) {
            builder.append(strikeText)
            builder.setSpan(StrikethroughSpan(), 0, strikeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        builder.append(description)
        text = builder
    }
}
