/*
 * On each animation frame, moves the confirmation details layout vertically by the animator's
 * current value.
 */
package com.obvaria.gopay.topup

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.obrivia.app.R

internal class TopUpConfirmationAnimationListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value = animation?.animatedValue
        // Converting through toString accepts integer or float animated values. For example, 120
        // and 120.0 both give 120f.
        val distanceToMove = value.toString().toFloat()
        // The layout is looked up again on every frame.
        val linearLayout = view.findViewById<LinearLayout>(R.id.layout_top_up_confirmation_details)
        linearLayout.translationY = distanceToMove
    }

}
