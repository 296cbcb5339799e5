/*
 * Custom FrameLayout that inflates the alert layout into itself and shows a message with an
 * optional call-to-action button. Both texts come from XML attributes or from the setters. The
 * button becomes visible once CTA text is set.
 */
package com.obvaria.asphalt.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeVisible

class Alert @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.asphalt_alert, this, true)
        // The TypedArray is recycled in finally, so it is released even if a setter throws while
        // values are applied.
        val values = context.theme.obtainStyledAttributes(attrs, R.styleable.AsphaltAlert, 0, 0)
        try {
            val text = values.getString(R.styleable.AsphaltAlert_text)
            val ctaText = values.getString(R.styleable.AsphaltAlert_ctaText)
            text?.let { setText(it) }
            ctaText?.let { setCtaText(it) }
        } finally {
            values.recycle()
        }

    }

    fun setText(text: String) = findViewById<TextView>(R.id.tv_text).setText(text)

    fun setCtaText(text: String) {
        // Giving CTA text is what reveals the button, and nothing in this class hides it again.
        findViewById<TextView>(R.id.btn_cta).makeVisible()
        findViewById<TextView>(R.id.btn_cta).text = text
    }

    /**
     * Wraps the lambda in a click listener and ignores the clicked view.
     */
    fun setCtaClickListener(listener: () -> Unit) =
        findViewById<TextView>(R.id.btn_cta).setOnClickListener { listener() }
}
