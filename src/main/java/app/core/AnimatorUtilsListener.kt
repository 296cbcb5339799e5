package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends and onStart when it starts; either may be null.
 */
class AnimatorUtilsListener(
    private val onEnd: (() -> Unit)?,
    private val onStart: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke()
    }
}
