/*
 * Builds a full-screen overlay that stacks a highlight view, an optional skip button and a tooltip
 * popup as children of a FrameLayout. Children draw in the order callers add them, so each later
 * one sits on top of the earlier ones. The popup can bob up and down on an endlessly reversing
 * animator. That animator is kept in a field so it can be stopped when the overlay leaves the
 * window.
 */
package com.obvaria.asphalt.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.obvaria.asphalt.R

// Tool-tip Overlay
@SuppressLint("ViewConstructor")
internal class ToolTipView(
    context: Context,
    private val spotLightCornerRadius: Float,
    private val statusBarHeight: Int
) : FrameLayout(context) {

    /**
     * Holds only the most recently started popup animator, so this is the one stopped in
     * onDetachedFromWindow.
     */
    private var objectAnimator: ObjectAnimator? = null

    init {
        // A clickable FrameLayout consumes touches that none of its children handle, so those
        // touches do not reach the views beneath the overlay.
        isClickable = true
    }

    fun highlightRect(rect: Rect) {
        val highlightView = HighlightView(context, rect, spotLightCornerRadius).apply {
            // Match-parent sizing makes the highlight cover the whole overlay; the rect and corner
            // radius are passed through unchanged.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(highlightView)
    }

    fun showSkipButton(listener: () -> Unit) {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pins the button to the end (right in left-to-right layouts) and pushes it down by
            // statusBarHeight pixels so it sits below the status bar.
            gravity = Gravity.END
            topMargin = statusBarHeight
        }
        val skipButtonView =
            LayoutInflater.from(context)
                .inflate(R.layout.asphalt_tooltip_skip_button_layout, this, false)
                .apply { setOnClickListener { listener() } }
        addView(skipButtonView, layoutParams)
    }

    fun showTooltipPopup(
        rect: Rect,
        toolTipData: ToolTipData,
        animate: Boolean,
        listener: () -> Unit,
        position: AsphaltToolTip.POSITION = AsphaltToolTip.POSITION.AUTO
    ) {

        val view = ToolTipPopupView(context, rect, toolTipData, listener, position).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(view)
        if (animate)
            animatePopup(view)
    }

    private fun animatePopup(view: ToolTipPopupView) {
        val displacement = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            resources.displayMetrics
        )

        // The bob moves toward the popup's side: downward for DOWN and upward for every other
        // position, including AUTO.
        val endY = if (view.position == AsphaltToolTip.POSITION.DOWN) {
            view.y + displacement
        } else {
            view.y - displacement
        }

        // Start and end values both come from view.y, but the animated property is translationY.
        objectAnimator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.y, endY).apply {
                    duration = 400
                    interpolator = LinearInterpolator()
                    // With INFINITE and REVERSE, each 400 ms leg runs out and back forever, for
                    // example y to y+10px and back at a density of 2.0, until end() is called.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
    }

    override fun onDetachedFromWindow() {
        // Ending the infinite animator before detaching keeps it from running on after the overlay
        // is removed.
        objectAnimator?.end()
        super.onDetachedFromWindow()
    }
}
