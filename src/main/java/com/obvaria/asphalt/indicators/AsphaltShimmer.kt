package com.obvaria.asphalt.indicators

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Loading placeholder: its children pulse between full and faded alpha while the view is shown
 * and attached to a window.
 */
class AsphaltShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Created on first use: onVisibilityChanged can run from the View constructor, before this
    // class's fields are set.
    private var pulse: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePulse()
    }

    override fun onDetachedFromWindow() {
        pulse?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updatePulse()
    }

    private fun updatePulse() {
        if (isAttachedToWindow && isShown) {
            val animator = pulse ?: ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }.also { pulse = it }
            if (!animator.isStarted) animator.start()
        } else if (pulse?.isStarted == true) {
            pulse?.cancel()
            alpha = 1f
        }
    }
}
