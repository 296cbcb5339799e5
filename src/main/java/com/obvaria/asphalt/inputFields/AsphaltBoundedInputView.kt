/*
 * A compound input widget that inflates a layout holding an edit field and an error label, applies
 * optional XML attributes once at construction, then forwards each setter to the edit field,
 * looked up by id on every call. Error display works by swapping the edit field's background
 * drawable and toggling the label, with no separate error flag kept. Text, hint, line and
 * character limits, side drawables and their click listeners pass straight through to the edit
 * field.
 */
package com.obvaria.asphalt.inputFields

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getDrawableCompat
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

class AsphaltBoundedInputView(context: Context, attributes: AttributeSet?) : LinearLayout(context, attributes) {

    /**
     * The listener is kept in the backing field and handed to the edit field on every assignment,
     * so assigning null passes null through as well.
     */
    var onTextChangedListener: ((String) -> Unit)? = null
        set(value) {
            field = value
            findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).setOnTextChangedListener(value)
        }

    init {
        // Inflation must happen before the setters below, because each of them finds its child
        // view by id inside this inflated layout.
        View.inflate(context, R.layout.asphalt_bounded_input_view, this)
        val attr = context.theme.obtainStyledAttributes(attributes, R.styleable.AsphaltBoundedInputView, 0, 0)

        try {
            val drawableLeft = attr.getDrawableCompat(R.styleable.AsphaltBoundedInputView_drawableLeft, context)
            val drawableRight = attr.getDrawableCompat(R.styleable.AsphaltBoundedInputView_drawableRight, context)
            val hint = attr.getString(R.styleable.AsphaltBoundedInputView_hint)
            val text = attr.getString(R.styleable.AsphaltBoundedInputView_text)
            // -1 marks an absent attribute, and such a value leaves the edit field's own default
            // alone: maxChars="20" installs a 20-character limit, while omitting it installs no
            // filter.
            val maxLines = attr.getInt(R.styleable.AsphaltBoundedInputView_maxLines, -1)
            val maxChars = attr.getInt(R.styleable.AsphaltBoundedInputView_maxChars, -1)

            drawableLeft?.let { setDrawableLeft(it) }
            drawableRight?.let { setDrawableRight(it) }
            hint?.let { setHint(it) }
            text?.let { setText(it) }
            if (maxLines != -1) {
                setMaxLines(maxLines)
            }

            if (maxChars != -1) {
                setMaxChars(maxChars)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters above throws.
            attr.recycle()
        }
    }

    fun setHint(hint: String) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            this.hint = hint
        }
    }

    fun setDrawableLeft(drawable: Drawable?) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).setDrawableLeft(drawable)
    }

    fun setDrawableLeftClickListener(listener: () -> Unit) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).setDrawableLeftClickListener(listener)
    }

    fun setDrawableRight(drawable: Drawable?) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).setDrawableRight(drawable)
    }

    fun setDrawableRightClickListener(listener: () -> Unit) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).setDrawableRightClickListener(listener)
    }

    fun setText(text: String) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            setText(text)
        }
    }

    fun getText(): String {
        return findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).text.toString()
    }

    /**
     * The background and label changes here are undone only by hideError, which restores the
     * normal background and hides and empties the label.
     */
    fun showError(errorText: String) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            background = ContextCompat.getDrawable(this@AsphaltBoundedInputView.context, R.drawable.asphalt_bounded_input_view_background_error)
        }

        findViewById<TextView>(R.id.tv_error).apply {
            makeVisible()
            text = errorText
        }
    }

    fun hideError() {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            background = ContextCompat.getDrawable(this@AsphaltBoundedInputView.context, R.drawable.asphalt_bounded_input_view_background_normal)
        }
        findViewById<TextView>(R.id.tv_error).apply {
            makeGone()
            text = ""
        }
    }

    fun setMaxLines(maxLines: Int) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            this.maxLines = maxLines
        }
    }

    /**
     * Any filters already on the edit field are discarded, so afterwards the length filter is the
     * only one left.
     */
    fun setMaxChars(maxChars: Int) {
        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            this.filters = arrayOf()
        }

        findViewById<LeftRightDrawableClickEditText>(R.id.et_left_right_drawable_click).apply {
            val filterArray = arrayOfNulls<InputFilter>(1)
            // LengthFilter cuts input that would pass the limit: with maxChars 5, pasting
            // "abcdefg" into an empty field keeps "abcde".
            filterArray[0] = InputFilter.LengthFilter(maxChars)
            filters = filterArray
        }
    }
}
