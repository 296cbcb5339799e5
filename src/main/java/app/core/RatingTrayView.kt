/*
 * A coordinator layout that inflates the rating tray and drives its card with a
 * RatingTrayBehavior, which starts hidden. setState translates STATE values to behavior constants,
 * and toSheetState maps them back. The sheet callback is attached after the first layout pass. It
 * dims the background as the card slides and fires the show and dismiss callbacks once each. When
 * the sheet becomes hidden, it removes this view from the activity's content root.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.foodcomponent.rating.RatingTrayBehavior
import com.obrivia.app.R

@SuppressLint("ViewConstructor")
class RatingTrayView(activity: Activity, peekHeight: Int?): CoordinatorLayout(activity) {
    @JvmField val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
    @JvmField val behavior = RatingTrayBehavior<View>(context)
    /**
     * Read once at construction, so without an explicit value a content root 1600 px tall gives a
     * peek of 800.
     */
    private val peekHeight = peekHeight ?: rootView.height / 2
    var onShowCallback: (() -> Unit)? = null
    var baseAlpha = 0.5f
    /**
     * Smoothed slide position used for the dim, reset to 1 on expanded, 0 on collapsed and -1 on
     * any other state.
     */
    var deferredOffset = 0f
    var onDismissCallback: (() -> Unit)? = null

    fun setState(value: STATE) {
        when (value) {
            STATE.ANIMATING -> RatingTrayBehavior.STATE_SETTLING
            STATE.EXPANDED -> RatingTrayBehavior.STATE_EXPANDED
            STATE.COLLAPSED -> RatingTrayBehavior.STATE_COLLAPSED
            STATE.DRAGGING -> RatingTrayBehavior.STATE_DRAGGING
            STATE.HIDDEN -> RatingTrayBehavior.STATE_HIDDEN
        }.also {
            behavior.state = it
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            deferredOffset = when (newState) {
                RatingTrayBehavior.STATE_EXPANDED -> 1f
                RatingTrayBehavior.STATE_COLLAPSED -> 0f
                else -> -1f
            }
            when (newState) {
                // The let runs even when invoke returns nothing, so each callback is cleared after
                // one call and must be set again for the next show or dismiss.
                RatingTrayBehavior.STATE_COLLAPSED -> onShowCallback?.invoke().let { onShowCallback = null }
                RatingTrayBehavior.STATE_HIDDEN ->  onDismissCallback?.invoke().let { onDismissCallback = null}
            }
            // Checks the behavior's current state, not newState; toSheetState throws for values it
            // does not know.
            if(toSheetState(behavior.state) == STATE.HIDDEN) {
                rootView.removeView(this@RatingTrayView)
            }
        }

        // Jumps of more than 0.1 only move a quarter of the new offset, e.g. from 0 with
        // slideOffset 0.5 it goes to 0.125, then 0.25. The dim alpha is 0.5 × (offset + 1) / 2, so
        // it is 0 at -1, 0.25 at 0 and 0.5 at 1.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            (if (Math.abs(slideOffset - deferredOffset) > 0.1f)
                    deferredOffset + slideOffset / 4f else
                slideOffset).also {
                deferredOffset = it
                findViewById<View>(R.id.vBackgroundDim)
                        .alpha = (baseAlpha * ((it + 1)/ 2f)).clamp(0f to 1f)
            }
        }
    }

    init {
        CoordinatorLayout.inflate(context, R.layout.rating_tray, this)
        behavior.apply {
            this.peekHeight = this@RatingTrayView.peekHeight
            isHideable = true
            // Hideable and skipCollapsed together with the hidden start state mean the tray opens
            // straight to expanded.
            skipCollapsed = true
            state = RatingTrayBehavior.STATE_HIDDEN
        }
        // The listener removes itself, so the callback is attached only once, on the first layout.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                behavior.setBottomSheetCallback(bottomSheetCallback)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        (findViewById<BaseCardView>(R.id.vCard).layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        findViewById<View>(R.id.vBackgroundDim).apply {
            this.alpha = baseAlpha
            // Tapping the dimmed area hides the tray unless it is already hidden.
            setOnClickListener {
                if (toSheetState(behavior.state) != STATE.HIDDEN) {
                    setState(com.obvaria.asphalt.snapcard.STATE.HIDDEN)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun toSheetState(@BottomSheetBehavior.State state: Int?) =
                when (state) {
                    RatingTrayBehavior.STATE_DRAGGING -> STATE.DRAGGING
                    RatingTrayBehavior.STATE_COLLAPSED -> STATE.COLLAPSED
                    RatingTrayBehavior.STATE_EXPANDED -> STATE.EXPANDED
                    RatingTrayBehavior.STATE_SETTLING -> STATE.ANIMATING
                    RatingTrayBehavior.STATE_HIDDEN -> STATE.HIDDEN
                    else -> throw IllegalArgumentException("Undefined BottomSheetBehavior.State.")
                }
    }
}
