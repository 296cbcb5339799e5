/*
 * Adapts a Kotlin lambda to Animator.AnimatorListener: only the end event runs the callback, while
 * start, repeat and cancel do nothing.
 */
package app.core

import android.animation.Animator

/**
 * Listener class to handle animation end events
 */
class AnimationEndListener(private val onAnimationEnd: () -> Unit) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke()

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
