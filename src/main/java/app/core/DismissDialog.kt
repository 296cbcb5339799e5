/*
 * Shows a caller's content view inside a bottom card over a dimmed backdrop, and slides the card
 * in and out. DismissDialog puts that view into the content_container of a DialogView it creates.
 * The slide-in is done by SlideInLayoutListener once it is registered on the view's tree observer,
 * because the card's height is known only after layout. Tapping the dismiss icon or the dim
 * background calls dismiss. dismiss slides the card down by its own height, removes the DialogView
 * from its parent, and then runs the given listener.
 */
package app.core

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
import android.widget.ImageView
import com.obrivia.app.R

class DismissDialog(activity: Activity, contentView: View) {

    var dismissListener: (() -> Unit)? = null
    val dialog = DialogView(activity)

    init {
        (dialog.findViewById<View>(R.id.content_container) as FrameLayout).addView(contentView)
    }

    /** Runs action once, after the dialog's first layout (when its views have their sizes). */
    fun onShown(action: () -> Unit) {
        // Removing the listener inside its own callback makes action run on the first layout only.
        // Later layouts, such as after a resize, do not call it again.
        dialog.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    @SuppressLint("ViewConstructor")
    class DialogView(internal val activity: Activity) : FrameLayout(activity), View.OnClickListener {

        internal var userDismissListener: (() -> Unit)? = null

        /**
         * dismiss acts only while shown is true, so whoever shows the view must set it. It is
         * cleared before the slide-out starts, so a second tap during the 300 ms animation does
         * nothing.
         */
        var shown = false

        init {
            // Inflating with this as the root puts the layout's views directly under the
            // DialogView. That is why findViewById on the DialogView itself finds card_container.
            val inflate = LayoutInflater.from(context).inflate(R.layout.card_dismiss_dialog, this)
            setActions(inflate)
        }

        fun setActions(view: View) {
            val dismissIcon = view.findViewById<ImageView>(R.id.iv_dialog_dismiss)
            val dimBackground = view.findViewById<View>(R.id.background_dim_view)
            dismissIcon.setOnClickListener(this)
            dimBackground.setOnClickListener {
                // Uses the user listener when one is set and an empty callback otherwise, so the
                // background and the icon's onClick behave the same.
                userDismissListener?.let { dismiss(it) } ?: dismiss {}
            }
        }

        fun dismiss(dismissListener: () -> Unit) {
            if (shown) {
                shown = false
                animateOut { dismissListener.invoke() }
            }
        }

        // Slides the card down out of view, then detaches the dialog from its parent
        private fun animateOut(dismissListener: (() -> Unit)?) {
            val cardContainer = findViewById<View>(R.id.card_container)
            // The target value is the card's height, so a card 400 px tall ends 400 px below its
            // laid-out position, fully moved down by its own size.
            val animator = ObjectAnimator.ofFloat(cardContainer, View.TRANSLATION_Y, cardContainer.height.toFloat()).apply {
                interpolator = this@DialogView.interpolator
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        (parent as ViewGroup).removeView(this@DialogView)
                        dismissListener?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }
            animator.start()
        }

        override fun onClick(view: View?) {
            userDismissListener?.let { dismiss(it) } ?: dismiss {}
        }

        private object DECELERATE_QUINT : Interpolator {
            override fun getInterpolation(v: Float): Float {
                // Quintic ease-out: f(v) = (v - 1)^5 + 1. So f(0) = 0, f(0.5) = 1 - 0.03125 =
                // 0.96875 and f(1) = 1, meaning the card covers most of its distance in the first
                // half of the animation.
                val t = v - 1.0f
                return t * t * t * t * t + 1.0f
            }
        }

        internal val interpolator: Interpolator = DECELERATE_QUINT

        class SlideInLayoutListener(private val dialog: DialogView,
                                    private val dismissListener: (() -> Unit)?) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs once. Setting translationY to the card's height first puts the card below
                // its laid-out spot, so animating to 0 slides it up into place after a 120 ms
                // delay. Before layout the height is 0, and nothing would move.
                dialog.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val cardContainer = dialog.findViewById<View>(R.id.card_container)
                cardContainer.translationY = cardContainer.height.toFloat()
                val animator = ObjectAnimator.ofFloat(cardContainer, View.TRANSLATION_Y, 0f).apply {
                    interpolator = dialog.interpolator
                    duration = 300
                    startDelay = 120
                    addListener(AnimationEndCallback(dismissListener))
                }
                animator.start()
            }
        }

        /**
         * Forwards only the end event. A cancelled Android animator also reports end after cancel,
         * so the callback runs in that case too.
         */
        class AnimationEndCallback(private val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        }

    }
}
