/*
 * Presents a card holding a navigable stack of content views, each paired with a title view, and
 * forwards showing, dismissing and the dismiss listener to a StackCardView that it creates. Two
 * ViewFlippers, one for content and one for titles, are pushed and popped together so the last
 * child of each is the top of the stack and their child counts stay equal. The back button appears
 * after a push and pops when tapped. Header, indicator, title and back button colours change
 * through a shared ValueAnimator helper that starts from each view's current colour.
 */
package com.obvaria.asphalt.stackcard

import android.support.v7.widget.CardView

import android.support.v4.content.ContextCompat

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

/**
 * Duration in milliseconds, as ValueAnimator takes it, used when a colour setter is called without
 * an explicit duration.
 */
private const val DEFAULT_ANIMATION_DURATION = 250L

class StackCard(
    activity: Activity,
    initialView: View,
    titleView: View,
    cardViewFlag: Boolean = false
) {
    /**
     * Builds the title view from the text with createStackCardTitleView, then delegates to the
     * primary constructor.
     */
    constructor(
        activity: Activity,
        initialView: View,
        title: String,
        cardViewFlag: Boolean = false
    ) : this(
        activity,
        initialView,
        createStackCardTitleView(title, StackCardView(activity, cardViewFlag)),
        cardViewFlag
    )

    enum class STATE {
        HIDDEN, EXPANDED, ANIMATING
    }

    private val stackCardView = StackCardView(activity, cardViewFlag)
    /**
     * The setter also hands the listener to stackCardView, so assigning here is the only step
     * needed to wire dismissal callbacks.
     */
    var userDismissListener: (() -> Unit)? = null
        set(listener) {
            field = listener
            stackCardView.userDismissListener = listener
        }
    private val contentViewFlipper: ViewFlipper = stackCardView.findViewById(R.id.content_view_flipper)
    private val titleViewFlipper: ViewFlipper = stackCardView.findViewById(R.id.title_view_flipper)
    private val btnBack: ImageButton = stackCardView.findViewById(R.id.btn_back)
    var backButtonClickListener: (() -> Unit)? = null
    var transitionStartListener: (() -> Unit)? = null
    var transitionEndListener: (() -> Unit)? = null

    /**
     * A duration of 0 makes each animator jump to the target colour, so the card starts in its
     * default colours with no visible transition. This also sets a tint list on btnBack, which
     * setBackButtonColor later reads with !!.
     */
    init {
        setHeaderBackgroundColor(ContextCompat.getColor(activity, R.color.asphalt_white), 0)
        setIndicatorColor(ContextCompat.getColor(activity, R.color.asphalt_white_mask), 0)
        setTitleTextViewColor(ContextCompat.getColor(activity, R.color.asphalt_black_100), 0)
        val list = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.asphalt_black_100))
        ImageViewCompat.setImageTintList(btnBack, list)
        // Pops first and then animates the header, indicator, title and back button back to their
        // defaults over 250 ms. After that the external listener runs, so it sees the stack
        // already shortened.
        btnBack.setOnClickListener {
            pop()
            setHeaderBackgroundColor(ContextCompat.getColor(activity, R.color.asphalt_white))
            setIndicatorColor(ContextCompat.getColor(activity, R.color.asphalt_white_mask))
            setTitleTextViewColor(ContextCompat.getColor(activity, R.color.asphalt_black_100))
            setBackButtonColor(ContextCompat.getColor(activity, R.color.asphalt_black_100))
            backButtonClickListener?.invoke()
        }

        addInitialView(initialView, titleView)
    }

    /**
     * The first pair becomes child 0 of both flippers. pop refuses to remove it, so the stack
     * never empties.
     */
    private fun addInitialView(contentView: View, titleView: View) {
        contentViewFlipper.addView(contentView)
        titleViewFlipper.addView(titleView)
        stackCardView.initViewProperties(stackCardView.findViewById(R.id.v_card))
    }

    /**
     * Adds the view straight to the card container, so it sits outside the flippers and stays in
     * place across push and pop.
     */
    fun addOverlayView(view: View) {
        stackCardView.findViewById<CardView>(R.id.v_card)
            .addView(view)
    }

    fun removeOverlayView(view: View) {
        stackCardView.findViewById<CardView>(R.id.v_card)
            .removeView(view)
    }

    fun show() {
        stackCardView.show()
    }

    fun show(f: () -> Unit) {
        stackCardView.show { f() }
    }

    fun dismiss() {
        stackCardView.dismiss()
    }

    fun dismiss(dismissListener: () -> Unit) {
        stackCardView.dismiss(dismissListener)
    }

    fun isShowing(): Boolean {
        return stackCardView.isShowing
    }

    fun push(contentView: View, title: String) {
        push(
            contentView, createStackCardTitleView(
                title, stackCardView
            )
        )
    }

    /**
     * Animations must be set before showNext, which uses the flippers' current in and out
     * animations. The new views are appended, so showNext moves to them only when the previously
     * displayed child was the last one.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun push(contentView: View, titleView: View) {
        val context = stackCardView.context
        setNextAnimation(context)
        contentViewFlipper.addView(contentView)
        titleViewFlipper.addView(titleView)
        showBackButtonIfNeeded()
        contentViewFlipper.showNext()
        titleViewFlipper.showNext()
    }

    /**
     * With one child the initial view would be removed, so this throws instead; callers can check
     * canPop first.
     */
    fun pop() {
        if (contentViewFlipper.childCount == 1) {
            throw IllegalStateException("Can't pop when there is a single view.")
        }
        val context = stackCardView.context
        setPreviousAnimation(context)
        // Shows the previous child before removing the last, so the outgoing view animates out
        // rather than vanishing. Example: children 0..2 with 2 displayed, showPrevious moves to 1,
        // index 2 is removed and the back button stays; a second pop moves to 0 and hides it.
        contentViewFlipper.showPrevious()
        titleViewFlipper.showPrevious()
        contentViewFlipper.removeViewAt(contentViewFlipper.childCount - 1)
        titleViewFlipper.removeViewAt(titleViewFlipper.childCount - 1)
        hideBackButtonIfNeeded()
    }

    fun canPop(): Boolean {
        return contentViewFlipper.childCount > 1
    }

    private fun showBackButtonIfNeeded() {
        if (!btnBack.isVisible()) {
            btnBack.makeVisible()
        }
    }

    private fun hideBackButtonIfNeeded() {
        // Only the bottom of the stack hides the button. Intermediate pops leave it visible.
        if (contentViewFlipper.displayedChild == 0) {
            btnBack.makeGone()
        }
    }

    /**
     * Listeners are attached only to the content flipper. The start callback comes from the view
     * sliding out and the end callback from the view sliding in, so they bracket the whole forward
     * transition. The title flipper animates without callbacks.
     */
    private fun setNextAnimation(context: Context) {
        contentViewFlipper.setInAnimation(context, R.anim.asphalt_in_from_right)
        contentViewFlipper.setOutAnimation(context, R.anim.asphalt_out_to_left)
        titleViewFlipper.setInAnimation(context, R.anim.asphalt_in_from_right)
        titleViewFlipper.setOutAnimation(context, R.anim.asphalt_out_to_left)
        contentViewFlipper.outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                transitionStartListener?.invoke()
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        contentViewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                transitionEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Mirrors setNextAnimation with the callbacks reversed: start fires when the incoming view
     * begins and end fires when the outgoing view finishes.
     */
    private fun setPreviousAnimation(context: Context) {
        contentViewFlipper.setInAnimation(context, R.anim.asphalt_in_from_left)
        contentViewFlipper.setOutAnimation(context, R.anim.asphalt_out_to_right)
        titleViewFlipper.setInAnimation(context, R.anim.asphalt_in_from_left)
        titleViewFlipper.setOutAnimation(context, R.anim.asphalt_out_to_right)
        contentViewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                transitionStartListener?.invoke()
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        contentViewFlipper.outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                transitionEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun setHeaderBackgroundColor(
        @ColorInt targetColor: Int,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        // The current colour is read by casting the header background to ColorDrawable, so any
        // other drawable type there makes this throw ClassCastException. Each frame paints both
        // the header and the card background, keeping them matched.
        val currentColor = (stackCardView.findViewById<LinearLayout>(R.id.ll_header_container).background as ColorDrawable).color
        animateColorChange(currentColor, targetColor, duration) { animator ->
            stackCardView.findViewById<LinearLayout>(R.id.ll_header_container).setBackgroundColor(animator.animatedValue as Int)
            stackCardView.findViewById<CardView>(R.id.v_card).setCardBackgroundColor(animator.animatedValue as Int)
        }
    }

    fun setIndicatorColor(
        @ColorInt targetColor: Int,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        // Only indicator_1 is read as the starting colour, so indicator_2 jumps to it on the first
        // frame if the two differ.
        val currentColor =
            (stackCardView.findViewById<View>(R.id.indicator_1).background as ColorDrawable).color
        animateColorChange(currentColor, targetColor, duration) { animator ->
            stackCardView.findViewById<View>(R.id.indicator_1)
                .setBackgroundColor(animator.animatedValue as Int)
            stackCardView.findViewById<View>(R.id.indicator_2)
                .setBackgroundColor(animator.animatedValue as Int)
        }
    }

    /**
     * Targets the last title child, which is the top of the stack. If that child is not a TextView
     * this throws, while the private setTitleTextViewColor skips it silently. An empty title
     * flipper does nothing.
     */
    fun setTitleColor(
        @ColorInt targetColor: Int,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        if (titleViewFlipper.childCount > 0) {
            val childView: View =
                titleViewFlipper.getChildAt(titleViewFlipper.childCount - 1)
            if (childView !is TextView) {
                throw RuntimeException("Cannot animate title view color since it is not textview")
            }
            val textView = childView
            // defaultColor is the colour of the text's default state, so a ColorStateList with
            // state colours is replaced by a single colour.
            val currentColor = textView.textColors.defaultColor
            animateColorChange(currentColor, targetColor, duration) { animator ->
                textView.setTextColor(animator.animatedValue as Int)
            }
        }
    }

    fun setBackButtonColor(
        @ColorInt targetColor: Int,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        // Relies on the tint list set in init; if that tint is cleared elsewhere, the !! throws.
        val currentColor: Int = ImageViewCompat.getImageTintList(btnBack)!!.defaultColor
        animateColorChange(currentColor, targetColor, duration) { animator ->
            ImageViewCompat.setImageTintList(
                btnBack,
                ColorStateList.valueOf(animator.animatedValue as Int)
            )
        }
    }

    /**
     * ArgbEvaluator blends alpha, red, green and blue separately between the two colours, and
     * block applies each frame. Calls are not cancelled, so a second call on the same view while
     * one is running leaves two animators writing to it.
     */
    private fun animateColorChange(
        @ColorInt currentColor: Int,
        @ColorInt targetColor: Int,
        duration: Long,
        block: (ValueAnimator) -> Unit
    ) {
        val valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), currentColor, targetColor)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation: ValueAnimator -> block(animation) }
        valueAnimator.start()
    }

    /**
     * Same as setTitleColor except that a non-TextView title is ignored. In init this runs before
     * addInitialView adds a title, so the childCount guard makes it do nothing there.
     */
    private fun setTitleTextViewColor(
        @ColorInt targetColor: Int,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        if (titleViewFlipper.childCount > 0) {
            val childView: View =
                titleViewFlipper.getChildAt(titleViewFlipper.childCount - 1)
            if (childView is TextView) {
                val textView = childView
                val currentColor: Int = textView.textColors.defaultColor
                animateColorChange(currentColor, targetColor, duration) { animator ->
                    textView.setTextColor(animator.animatedValue as Int)
                }
            }
        }
    }
}
