package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

inline fun Animator.onStart(crossinline action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) = action()
    })
}

inline fun Animator.onEnd(crossinline action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = action()
    })
}
