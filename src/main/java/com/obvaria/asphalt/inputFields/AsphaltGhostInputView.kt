/*
 * A titled input with an error label, built from an inflated layout whose inner
 * AsphaltNudeInputView receives the text, hint, line and character limits and the change listener.
 * XML attributes are read once in init: title, hint and text are applied only when present, and
 * maxLines and maxChars only when not -1. Each accessor looks up its child view by id on every
 * call.
 */
package com.obvaria.asphalt.inputFields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeInvisible
import com.obvaria.asphalt.utils.makeVisible

class AsphaltGhostInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.asphalt_ghost_input_view, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AsphaltGhostInputView,
            0, 0
        )
        // The finally block recycles the typed array even if one of the setters throws.
        try {
            val inputHint = typedArray.getString(R.styleable.AsphaltGhostInputView_hint)
            val inputText = typedArray.getString(R.styleable.AsphaltGhostInputView_text)
            val title = typedArray.getString(R.styleable.AsphaltGhostInputView_title)
            // -1 is the "not set" default, so an explicit -1 in XML also leaves the limit
            // untouched.
            val maxLines = typedArray.getInt(R.styleable.AsphaltGhostInputView_maxLines, -1)
            val maxChars = typedArray.getInt(R.styleable.AsphaltGhostInputView_maxChars, -1)

            title?.apply { setTitle(title) }
            inputHint?.apply { setHint(inputHint) }
            inputText?.apply { setText(inputText) }
            if (maxLines != -1) {
                setMaxLines(maxLines)
            }
            if (maxChars != -1) {
                setMaxChars(maxChars)
            }
        } finally {
            typedArray.recycle()
        }
    }

    var onTextChangedListener: ((String) -> Unit)? = null
        set(value) {
            field = value
            findViewById<AsphaltNudeInputView>(R.id.v_input).setOnTextChangedListener(value)
        }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setHint(hint: String) {
        findViewById<AsphaltNudeInputView>(R.id.v_input).setHint(hint)
    }

    fun getText(): String {
        return findViewById<AsphaltNudeInputView>(R.id.v_input).getText()
    }

    fun setText(text: String) {
        findViewById<AsphaltNudeInputView>(R.id.v_input).setText(text)
    }

    fun showError(errorText: String) {
        findViewById<TextView>(R.id.tv_error).makeVisible()
        findViewById<TextView>(R.id.tv_error).text = errorText
    }

    fun hideError() {
        findViewById<TextView>(R.id.tv_error).makeInvisible()
        // The text is cleared as well as hidden, so no stale message stays behind the invisible
        // label.
        findViewById<TextView>(R.id.tv_error).text= ""
    }

    fun setMaxLines(maxLines: Int) {
        findViewById<AsphaltNudeInputView>(R.id.v_input).setMaxLines(maxLines)
    }

    fun setMaxChars(maxChar: Int) {
        findViewById<AsphaltNudeInputView>(R.id.v_input).setMaxChars(maxChar)
    }
}
