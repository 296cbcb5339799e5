package com.obvaria.asphalt.fullScreenCard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * A card sliding up from the bottom of the activity over a dimmed background. height is the
 * card's height in px (null wraps the content); with dismissOnOutsideTouch a tap on the dimmed
 * area dismisses the card and reports it to the user dismiss listener.
 */
class FullScreenCard @JvmOverloads constructor(
    private val activity: Activity,
    contentView: View,
    height: Int? = null,
    dismissOnOutsideTouch: Boolean = false
) {

    private val root = FrameLayout(activity)
    private val card = FrameLayout(activity)
    private var dismissAnimator: ObjectAnimator? = null
    var userDismissListener: (() -> Unit)? = null

    var isShowing = false
        private set

    /** The card's root view as attached to the activity. */
    val viewReference: View
        get() = root

    init {
        val dim = View(activity)
        dim.setBackgroundColor(Color.parseColor("#99000000"))
        if (dismissOnOutsideTouch) {
            dim.setOnClickListener { dismiss(); userDismissListener?.invoke() }
        } else {
            // Swallows touches so the screen below the card cannot be used while it is shown.
            dim.isClickable = true
        }
        root.addView(dim, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        card.setBackgroundColor(Color.WHITE)
        card.isClickable = true
        card.addView(contentView)
        root.addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height ?: ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Shows the card and calls showListener once it has slid in. */
    fun show(showListener: () -> Unit) {
        show()
        root.post { showListener() }
    }

    fun show() {
        if (isShowing) return
        dismissAnimator?.cancel()
        isShowing = true
        activityRoot().addView(root)
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                card.translationY = card.height.toFloat()
                ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, 0f).setDuration(300).start()
            }
        })
    }

    /** Dismisses the card and calls dismissListener once it is removed. */
    fun dismiss(dismissListener: () -> Unit) {
        if (!isShowing) return
        dismiss()
        root.postDelayed({ dismissListener() }, 300)
    }

    fun dismiss() {
        if (!isShowing) return
        isShowing = false
        val animator = ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, card.height.toFloat()).setDuration(300)
        dismissAnimator = animator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activityRoot().removeView(root)
            }
        })
        animator.start()
    }

    private fun activityRoot() = activity.findViewById<View>(android.R.id.content) as ViewGroup
}
