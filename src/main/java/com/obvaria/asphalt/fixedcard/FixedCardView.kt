/*
 * Slides a card up from the bottom of the activity's content view and back down. show adds this
 * view to the android.R.id.content root and waits for the first global layout to learn the
 * container's height, then animates it in. dismiss animates it out and removes it when the
 * animation ends. The showing flag flips at once on both calls, so a call made while already in
 * that state only invokes the listener.
 */
package com.obvaria.asphalt.fixedcard

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.obvaria.asphalt.R
import kotlinx.android.synthetic.main.asphalt_fixed_card.view.*

@SuppressLint("ViewConstructor")
internal class FixedCardView(private val activity: Activity) : FrameLayout(activity) {

    private var showing = false
    // Holds only the running slide-out, so a later show can cancel it; it is cleared when that
    // animation ends.
    private var dismissAnimator: Animator? = null
    // Quintic ease-out curve
    private val interpolator: Interpolator = Interpolator { value -> ((value - 1.0f) * (value - 1.0f) * (value - 1.0f) * (value - 1.0f) * (value - 1.0f) + 1) }

    init {
        LayoutInflater.from(context).inflate(R.layout.asphalt_fixed_card, this)
    }

    fun show(showListener: (() -> Unit)? = null) {
        // When already showing, the listener runs at once and the view is not added a second time.
        if (showing) showListener?.invoke()
        else {
            showing = true
            // Must be added before waiting for layout, since the content height is unknown until
            // then.
            // Ends any slide-out still running, which removes the view before it is added again.
            dismissAnimator?.cancel()
            findActivityRootView().addView(this)
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first callback so the animation starts only
                    // once, not on every later layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    runShowAnimation(showListener)
                }
            })
        }
    }

    fun dismiss(dismissListener: (() -> Unit)? = null) {
        // Dismissing a hidden card just calls the listener; showing goes false at once, and a show
        // during the slide-out ends it first.
        if (showing.not()) dismissListener?.invoke() else {
            showing = false
            runDismissAnimation(dismissListener)
        }
    }

    fun isShowing() = showing

    private fun runShowAnimation(showListener: (() -> Unit)?) {
        val view = findDialogContentContainer()
        // The container starts shifted down by its own height. For example, a 400 px container
        // starts at translationY 400 and slides to 0 over 300 ms after a 120 ms delay. At half
        // time the curve gives (0.5-1)^5+1, about 0.97 of the way.
        view.translationY = view.height.toFloat()
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f)
        animator.interpolator = interpolator
        animator.duration = 300
        animator.startDelay = 120
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {}
            override fun onAnimationEnd(animator: Animator?) {
                showListener?.invoke()
            }

            override fun onAnimationCancel(animator: Animator?) {}
            override fun onAnimationStart(animator: Animator?) {}

        })
        animator.start()
    }

    private fun runDismissAnimation(dismissListener: (() -> Unit)?) {
        val view = findDialogContentContainer()
        // The animation moves from the current translationY to the full height, so the card ends
        // fully below its resting place.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat())
        animator.interpolator = interpolator
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {}
            override fun onAnimationEnd(animator: Animator?) {
                dismissAnimator = null
                // This also runs when show cancels the animator, so in that case the view is
                // removed and dismissListener still fires before show adds the view back.
                findActivityRootView().removeView(this@FixedCardView)
                dismissListener?.invoke()
            }

            override fun onAnimationCancel(animator: Animator?) {}
            override fun onAnimationStart(animator: Animator?) {}

        })
        dismissAnimator = animator
        animator.start()
    }

    // The cast assumes the content root is a ViewGroup; addView places the card as its last child,
    // drawn above the activity's content.
    fun findActivityRootView() = activity.findViewById<View>(android.R.id.content) as ViewGroup

    fun findDialogContentContainer(): View = content_container

}
