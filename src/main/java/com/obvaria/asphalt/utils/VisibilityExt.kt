/*
 * Adds View extensions that switch visibility, either at once or with a 300 ms alpha fade. A
 * fade-in sets VISIBLE when the animation starts, so the fade can be seen. A fade-out sets the
 * target state only when the animation ends, so the view stays shown while it fades.
 */
package com.obvaria.asphalt.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.makeVisible(animated: Boolean = false) {
    if (animated) {
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    visibility = View.VISIBLE
                }
            })
    } else visibility = View.VISIBLE
}

fun View.makeGone(animated: Boolean = false) = hide(View.GONE, animated)

fun View.makeInvisible(animated: Boolean = false) = hide(View.INVISIBLE, animated)

fun View.isVisible() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE

/**
 * Both public callers pass animated explicitly, so this default never takes effect through them.
 */
private fun View.hide(hidingStrategy: Int, animated: Boolean = true) {
    if (animated) {
        animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Alpha is left at 0 afterwards; of these functions, only the animated
                    // makeVisible restores it to 1.
                    visibility = hidingStrategy
                }
            })
    } else {
        visibility = hidingStrategy
    }
}
