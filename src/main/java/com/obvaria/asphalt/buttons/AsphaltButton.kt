/*
 * Extends the compat button with a loading mode that hides the text and icon, keeps the current
 * width and animates the last layer of the background drawable. showLoader saves the text and pins
 * the width before clearing the text. It then raises a custom drawable state so the state list
 * background switches, and starts an endlessly repeating level animation. hideLoader cancels that
 * animation and restores the text, icon and clickability.
 */
package com.obvaria.asphalt.buttons

import android.support.v7.widget.AppCompatButton

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.obvaria.asphalt.buttons.AsphaltButtonKt.STATE_LOADING
import android.view.animation.DecelerateInterpolator
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getDrawableCompat

class AsphaltButton : AppCompatButton {
    private var isLoading: Boolean = false
    private var iconDrawable: Drawable? = null

    private var currentText: CharSequence = ""
    private var loadingAnimator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.textViewStyle) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AsphaltButton, 0, 0)
        try {
            isLoading = typedArray.getBoolean(R.styleable.AsphaltButton_loading, false)
            iconDrawable = typedArray.getDrawableCompat(R.styleable.AsphaltButton_icon_drawable, context)
            iconDrawable?.let { addIcon(it) }
            if (isLoading) {
                showLoader()
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * One extra slot is reserved so the loading state can be merged into the array without running
     * past its end.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isLoading) {
            View.mergeDrawableStates(drawableState, STATE_LOADING)
        }
        return drawableState
    }

    fun showLoader() {
        iconDrawable?.let { addIcon(null) }
        // Text is only saved when no animation is running, so a second showLoader call keeps the
        // original label rather than the blank one.
        if (loadingAnimator == null) {
            currentText = text
        }
        val buttonWidth = measuredWidth
        text = ""
        // Set after the text is cleared, because the setText override resets the minimum width to
        // zero.
        minWidth = buttonWidth
        minimumWidth = buttonWidth
        isLoading = true
        isClickable = false
        refreshDrawableState()
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        // Relies on refreshDrawableState having run first, so the state list's current drawable is
        // the loading one, which must be a LayerDrawable.
        val layerDrawable = (background as StateListDrawable)
                .current as LayerDrawable
        val progressDrawable = layerDrawable.getDrawable(layerDrawable.numberOfLayers - 1)
        loadingAnimator?.cancel()
        // Drawable levels run from 0 to 10000, so each 700 ms cycle sweeps the full range.
        val animator = ObjectAnimator.ofInt(progressDrawable, "level", 0, 10000)
        loadingAnimator = animator
        animator.duration = 700
        animator.interpolator = DecelerateInterpolator()
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    /**
     * Restoring the text through setText also drops the pinned minimum width. The loading animator
     * is stopped here.
     */
    fun hideLoader() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        iconDrawable?.let { addIcon(it) }
        text = currentText
        isLoading = false
        isClickable = true
        refreshDrawableState()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        minWidth = 0
        minimumWidth = 0
    }

    private fun addIcon(iconDrawable: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
    }
}
