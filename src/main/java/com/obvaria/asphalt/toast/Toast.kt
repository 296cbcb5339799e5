/*
 * Shows a single in-app toast card on an activity's content view, sliding it in from the top or
 * bottom once layout gives its position, and removes it with a slide out. showToast inflates the
 * card only when none is attached, then schedules an auto-hide for SHORT or LONG. hideToast
 * animates and detaches whichever card it finds. Both functions find the card by its id, so
 * whether that view is attached is the only state they share.
 */
package com.obvaria.asphalt.toast

import android.support.v7.widget.CardView

import android.animation.Animator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.toast.ToastLocation.BOTTOM
import com.obvaria.asphalt.toast.ToastLocation.TOP
import com.obvaria.asphalt.utils.makeGone

fun showToast(
    activity: Activity,
    duration: ToastDuration,
    message: String,
    drawable: Int? = null,
    maxLines: Int = 2,
    toastLocation: ToastLocation = TOP
) {
    val activityRootView = activity.findViewById<ViewGroup>(android.R.id.content)
    // If a toast is already showing, its content is left unchanged and only a new hide timer is
    // scheduled below.
    if (activityRootView.findViewById<CardView>(R.id.cv_toast_root) == null) {
        val toast = LayoutInflater.from(activity)
            .inflate(R.layout.asphalt_toast_layout, activityRootView, false)
        val iv = toast.findViewById<ImageView>(R.id.iv_toast)
        drawable?.let {
            iv.setImageResource(drawable)
        } ?: kotlin.run {
            iv.makeGone()
        }
        toast.findViewById<TextView>(R.id.tv_toast).maxLines = maxLines
        toast.findViewById<TextView>(R.id.tv_toast).text = message
        // The params are rebuilt as FrameLayout params so that the gravity for the chosen edge can
        // be set before the view is added.
        toast.layoutParams = updateParams(toast.layoutParams, toastLocation)

        activityRootView.addView(toast)
        // The offset needs the laid-out position, so it is read on the first layout pass, and the
        // listener removes itself so it runs only once.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // bottom includes any top offset. For a 60 px card at top 0, the TOP case starts
                // at -60 and slides 60 px down into view.
                val translationHeight = toast.bottom.toFloat()
                when (toastLocation) {
                    TOP -> {
                        toast.translationY = -translationHeight
                        toast.animate().setDuration(180).setInterpolator(AccelerateDecelerateInterpolator())
                            .translationYBy(translationHeight).start()
                    }
                    BOTTOM -> {
                        toast.translationY = translationHeight
                        toast.animate().setDuration(180).setInterpolator(AccelerateDecelerateInterpolator())
                            .translationYBy(-translationHeight).start()
                    }
                }
            }
        })
    }
    val shownToast = activityRootView.findViewById<CardView>(R.id.cv_toast_root)
    when (duration) {
        ToastDuration.LONG -> activityRootView.postDelayed(object : Runnable {
            override fun run() {
                // The identity check stops a timer from an earlier, already removed card from
                // hiding a newer one, but a reused card is still hidden by every timer scheduled
                // for it.
                if (activityRootView.findViewById<CardView>(R.id.cv_toast_root) === shownToast) hideToast(activity, toastLocation)
            }
        }, 3500)
        ToastDuration.SHORT -> activityRootView.postDelayed(object : Runnable {
            override fun run() {
                if (activityRootView.findViewById<CardView>(R.id.cv_toast_root) === shownToast) hideToast(activity, toastLocation)
            }
        }, 2000)
        // An INFINITE toast stays until hideToast is called.
        else -> {}
    }
}

/** The same toast shown on this activity. */
@JvmName("showToastOnActivity")
fun Activity.showToast(
    duration: ToastDuration,
    message: String,
    drawable: Int? = null,
    maxLines: Int = 2,
    location: ToastLocation = TOP
) = showToast(this, duration, message, drawable, maxLines, location)

fun hideToast(
    activity: Activity,
    toastLocation: ToastLocation = TOP
) {
    val activityRootView = activity.findViewById<ViewGroup>(android.R.id.content)
    // When no toast is attached, this does nothing.
    val toast = activity.findViewById<CardView>(R.id.cv_toast_root)
    toast?.let {
        val animate = toast.animate().setDuration(180).setInterpolator(AccelerateDecelerateInterpolator())
        // The slide direction has to match where the toast was shown; otherwise the card moves
        // across the screen instead of off its edge.
        val translationYBy = if (toastLocation == BOTTOM) {
            animate
                .translationYBy(toast.bottom.toFloat())
        } else {
            animate
                .translationYBy(-toast.bottom.toFloat())
        }
        translationYBy.setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator?) {
                // The card is detached only when the slide ends, so a showToast called during the
                // 180 ms animation finds it and inflates nothing new.
                activityRootView.removeView(toast)
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }
        }).start()
    }
}

private fun updateParams(params: ViewGroup.LayoutParams, location: ToastLocation): FrameLayout.LayoutParams {
    val lp = FrameLayout.LayoutParams(params)
    when (location) {
        TOP -> lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        BOTTOM -> lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
    return lp
}
